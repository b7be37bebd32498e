/*
 * Adapts model elements to their IElementProgress by finding the element's project, fetching the
 * estimations manager through the project singleton proxy registered under the auto_ec id, and
 * asking it for that element's progress; any other adapter type or object kind yields null.
 */
package org.velneza.auto_ec.factories;

import org.eclipse.core.runtime.IAdapterFactory;
import org.velneza.auto_ec.model.IProjectEstimationsManager;
import org.velneza.auto_ec.model.progress.IElementProgress;
import org.velneza.model.IIdentifiable;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;

public class AutoECProgressFactory implements IAdapterFactory {

	/**
	 * Only objects that are both IIdentifiable and IUCElement get a
	 * result, taken from the project's estimations manager singleton.
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		if(adapterType == IElementProgress.class && adaptableObject instanceof IIdentifiable && adaptableObject instanceof IUCElement) {
			IUCElement element = (IUCElement)adaptableObject;
			
			if(element != null) {
				IUCProject project = element.getUCProject();
				IProjectEstimationsManager estimationsManager = (IProjectEstimationsManager)project.getProjectSingletonProxy("org.velneza.auto_ec.projectEstimationManager").getSingleton();
				return estimationsManager.getElementProgress((IIdentifiable)adaptableObject);
			}
		}
		
		return null;
	}

	/**
	 * Advertises only IElementProgress, the single type getAdapter answers.
	 */
	public Class[] getAdapterList() {
		return new Class[] { IElementProgress.class };
	}

}
