/*
 * Creates a missing screen definition file next to each gif or jpg image inside a project's screen
 * folder. Both visit methods feed the same checkFile step: the delta visitor handles newly added
 * files, and the resource visitor handles a full tree walk. checkFile requires the project to
 * adapt to IUCProject and its screen folder to contain the file. checkScreenDefinition then writes
 * a minimal XMI Screen whose imagePath is the image's folder-relative path, but only when the
 * sibling .scr file is absent.
 */
package org.velneza.model.screens.impl;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.velneza.model.IUCProject;
import org.velneza.model.screens.IScreenFolder;

public final class ScreenDefinitionCreatorVisitor implements IResourceDeltaVisitor,
		IResourceVisitor {

	public boolean visit(IResourceDelta delta) throws CoreException {

		// Kind is tested as a bit mask, so only deltas flagged ADDED qualify; changed or removed
		// files return true and the traversal continues.
		if ((delta.getKind() & IResourceDelta.ADDED) != 0
				&& delta.getResource() instanceof IFile) {
			checkFile((IFile) delta.getResource());
			return false;
		}

		return true;
	}

	public boolean visit(IResource resource) throws CoreException {
		if (resource instanceof IFile) {
			checkFile((IFile) resource);
			return false;
		}
		return true;
	}

	private void checkFile(IFile file) throws CoreException {

		IUCProject ucProject = file.getProject().getAdapter(
				IUCProject.class);

		if (ucProject != null) {

			if (ucProject.getScreenFolder().contains(file)) {

				// Extension matching ignores case, so photo.JPG qualifies while photo.png does
				// not, and a file with no extension is skipped before toLowerCase could fail.
				if (file.getFileExtension() != null
				&& ("gif".equals(file.getFileExtension().toLowerCase())  //$NON-NLS-1$
				|| "jpg".equals(file.getFileExtension().toLowerCase()))) { //$NON-NLS-1$
					checkScreenDefinition(file, ucProject.getScreenFolder());
				}

			}

		}

	}

	private void checkScreenDefinition(IFile file, IScreenFolder screenFolder)
			throws CoreException {

		// Strips the extension and its dot: for 'login.gif' the length is 9, minus 3 minus 1 gives
		// 5, so baseName is 'login'.
		String baseName = file.getName().substring(
				0,
				file.getName().length() - file.getFileExtension().length() - 1);

		if (file.getParent() instanceof IFolder) {
			IFolder parentFolder = (IFolder) file.getParent();

			IFile screenDefinitionFile = parentFolder.getFile(baseName + "." //$NON-NLS-1$
					+ "scr"); //$NON-NLS-1$

			// An existing .scr file is never overwritten, so edits to a definition survive when
			// its image is added again.
			if (!screenDefinitionFile.exists()) {
				// convert image path to screen folder relative path
				String contents = String
						.format("<?xml version='1.0' encoding='UTF-8'?><org.velneza.model.screens:Screen xmi:version='2.0' xmlns:xmi='http://www.omg.org/XMI' xmlns:org.velneza.model.screens='http:///org/velneza/model/screens.ecore' imagePath='%s'/>", //$NON-NLS-1$
								escapeAttribute(String.valueOf(screenFolder.getFolderRelativePath(file))));
				try {
					screenDefinitionFile.create(new ByteArrayInputStream(
							contents.getBytes("UTF-8")), true, null); //$NON-NLS-1$
				} catch (UnsupportedEncodingException e) {
					throw new CoreException(new Status(IStatus.ERROR,
							"org.velneza", 0, e.getMessage(), e)); //$NON-NLS-1$
				}
			}

		}

	}

	// escapes characters that would break a single-quoted XML attribute
	private static String escapeAttribute(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				.replace("'", "&apos;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

}
