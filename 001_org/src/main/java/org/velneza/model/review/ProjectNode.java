/*
 * The node type used for the project root. getProject casts the stored element back to IUCProject.
 */
package org.velneza.model.review;

import org.velneza.model.IUCProject;

public class ProjectNode extends ModelNode{

	public ProjectNode(INode parent, IUCProject project) {
		super(parent, project);
		
	}
	
	public IUCProject getProject(){
		return ((IUCProject)getModelElement());
	}

}
