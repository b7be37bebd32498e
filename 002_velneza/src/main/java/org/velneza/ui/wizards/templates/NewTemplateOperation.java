/*
 * Undoable operation that creates a folder under the project's templates folder and fills it with
 * a template bundled in the org.velneza.ui plug-in under templates/<sourceTemplateName>. execute
 * creates the folder and then copies into it, undo deletes the whole folder, and redo reruns
 * execute only when the folder is gone. The destination is recomputed from the project on each
 * call rather than stored.
 */
package org.velneza.ui.wizards.templates;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCProject;
import org.velneza.util.ResourceUtils;

public class NewTemplateOperation extends AbstractOperation {
		IUCProject ucProject;

		String sourceTemplateName;
		String destFolderName;

		public NewTemplateOperation(IUCProject ucProject, String sourceTemplateName, String destFolderName) {
			super( "Crate New " + sourceTemplateName + " Template" );

			this.sourceTemplateName = sourceTemplateName;
			this.destFolderName = destFolderName;
			this.ucProject = ucProject;
		}

		@Override
		public IStatus execute( IProgressMonitor monitor, IAdaptable info ) throws ExecutionException {
			
			IFolder newTemplateFolder = this.getDestFolder();
			try {
			    // A failure to create the folder is only logged, for example when it already
			    // exists, so copying still proceeds into the existing folder.
			    newTemplateFolder.create(true, true, null );
			}
			catch ( CoreException e ) {
				VelneZaPlugin.log(e);
			}
			
			try {
			    this.copyTemplate(monitor);
			}
			catch ( CoreException e ) {
			    VelneZaPlugin.log(e);
			    // A failed copy reports CANCEL_STATUS instead of throwing, and any folder already
			    // created remains.
			    return Status.CANCEL_STATUS;
			}
			
			return Status.OK_STATUS;
		}

		@Override
		public IStatus redo( IProgressMonitor monitor, IAdaptable info ) throws ExecutionException {
			// Redo runs only after undo has removed the folder. If the folder is still there,
			// nothing is done and cancel is returned.
			if ( !this.doesDestFolderExist() ) {
				return execute( monitor, info );
			}
			return Status.CANCEL_STATUS;
		}

		@Override
		public IStatus undo( IProgressMonitor monitor, IAdaptable info ) throws ExecutionException {

			if ( this.doesDestFolderExist() ) {
				try {
					// Deleting the folder removes everything inside it, including files written by
					// other operations that shared this destination, such as the separate design
					// module steps.
					this.getDestFolder().delete( true, monitor );
				} catch (CoreException e) {
					throw new ExecutionException( e.getMessage(), e );
				}
			}
			else {
				return Status.CANCEL_STATUS;
			}
			
			return Status.OK_STATUS;
		}

		private boolean doesDestFolderExist() {
			return this.getDestFolder().exists();
		}

		private IFolder getDestFolder() {
			return this.ucProject.getTemplatesFolder().getIFolder().getFolder( destFolderName );
		}

		private void copyTemplate( IProgressMonitor pm ) throws CoreException {
		    // Project-relative destination, for example "<templates folder>/report" for
		    // destFolderName "report".
		    IPath destPath = this.ucProject.getTemplatesFolder().getIFolder().getProjectRelativePath().append( this.destFolderName );
		    
		    // Copies entries matching "*.*" from the plug-in path templates/<sourceTemplateName>
		    // into destPath of the project; for example, "design/Domain/t" reads from
		    // templates/design/Domain/t.
		    ResourceUtils.copyResources(
		            "org.velneza.ui", 
		            new Path("templates/").append(this.sourceTemplateName),
		            "*.*",  
		            true, 
		            this.ucProject.getIProject(),
		            destPath,
		            pm
	        );
		}
	}
