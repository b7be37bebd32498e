package org.velneza.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Enumeration;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.velneza.VelneZaPlugin;

public class ResourceUtils {
	
	/**
	 * Computes the distance of the descendant from the ancestor. Distance here means a simple path length measure 
	 * in directories. -1 means the second resource is not a descendant of the first one. 0 means it is the same resource. 
	 */
	public static int computeResourceDistance(final IResource ancestor, final IResource descendant) {
		// e.g. /P/a/b.txt is at distance 2 from /P.
		if(ancestor.equals(descendant)) {
			return 0;
		}
		int depth = 1;
		IContainer directParent = descendant.getParent();
		// Walks up until a parent is null. If the ancestor never appears the result is -1.
		while(directParent != null) {
			if(directParent.equals(ancestor)) {
				return depth;
			}
			directParent = directParent.getParent();
			depth++;
		}
		return -1;
	}

	public static String convertToValidFilename(String filename) {
		if (filename == null) {
			return null;
		}
		StringBuffer newName = new StringBuffer();
		for (int i = 0; i < filename.length(); i++) {
			char znak = filename.charAt(i);

			// Polish letters map to ASCII letters, except lowercase and uppercase z with acute,
			// which become two letters. Spaces are dropped and every other character is kept.
			switch (znak) {

			/* Polish Supported Character Codes*/
			case '\u0105':
				newName.append('a');
				break;
			case '\u0104':
				newName.append('A');
				break;
			case '\u0119':
				newName.append('e');
				break;
			case '\u0118':
				newName.append('E');
				break;
			case '\u0142':
				newName.append('l');
				break;
			case '\u0141':
				newName.append('L');
				break;
			case '\u0144':
				newName.append("n");
				break;
			case '\u0143':
				newName.append("N");
				break;
			case '\u00f3':
				newName.append('o');
				break;
			case '\u00d3':
				newName.append('O');
				break;
			case '\u015b':
				newName.append('s');
				break;
			case '\u015a':
				newName.append('S');
				break;
			case '\u017a':
				newName.append("zi");
				break;
			case '\u0179':
				newName.append("Zi");
				break;
			case '\u017c':
				newName.append('z');
				break;
			case '\u017b':
				newName.append('Z');
				break;

			/* Spaces are dropped */
			case ' ':
				break;

			default:
				newName.append(filename.charAt(i));
			}
		}
		// Spaces are already gone, so trim only strips other leading or trailing control
		// characters.
		return newName.toString().trim();
	}

	/**
	 * @param file
	 * @param folder
	 * @return The difference between the full path to the given file and and the full path to the given folder.
	 * E.g. given file.getFullPath() equals "/Project/SpecFiles/LoginSpec.tex" and
	 * folder.getFullPath() equals "/Project/SpecFiles" the relative PATH returned 
	 * will be "LoginSpec.tex".
	 */
	public static IPath getFolderRelativePath(final IFile file, final IFolder folder){
		IPath path = new Path(file.getFullPath().toString());
		// Only the matching leading segments are removed. If the folder is not an ancestor, only
		// the common prefix goes: /P/a/x.tex with folder /P/b gives a/x.tex.
		int numberOfMatchingSegments = path.matchingFirstSegments(folder.getFullPath());
		return path.removeFirstSegments(numberOfMatchingSegments);
	}

	public static void createFolderRecursive(final IFolder folder, final boolean derived) throws CoreException {
		if (folder.exists()) {
			return;
		}

		IContainer parent = folder.getParent();
		// A missing parent folder is created first, so the folder's own create has an existing
		// parent. Only folders recurse, and a missing project is not created here.
		if (parent.exists()) {
			folder.create(true, true, null);
			folder.setDerived(derived);
		} else {
			if (parent instanceof IFolder) {
				createFolderRecursive((IFolder) parent, derived);
			}
			folder.create(true, true, null);
			folder.setDerived(derived);
		}
	}


	public static InputStream getInputStreamForString(final String contents, final String encoding) throws CoreException {
		try {
			// An unknown encoding name is rethrown as a CoreException.
			return new ByteArrayInputStream(contents.getBytes(encoding));
		} catch (UnsupportedEncodingException e ){
			throw VelneZaPlugin.createCoreException(e);
		}	
	}



	
	/**
	 * Copies the resource pointed to by the given path and contained in the plug-in with the given ID to 
	 * the destination pointed to by the path in the target project.
	 * 
	 * @param bundleId
	 * @param sourcePath The path to the resource or directory which should be copied, must include the file itself
	 * @param targetProject
	 * @param destPath
	 * @throws CoreException
	 */
	public static void copyResource(final String bundleId, final IPath sourcePath, final IProject targetProject, final IPath destPath) throws CoreException {
		// "a/b/c.txt" becomes directory "a/b" and pattern "c.txt", matched without recursion.
		String file = sourcePath.lastSegment();
		IPath srcPath = sourcePath.removeLastSegments(1);
		copyResources(bundleId, srcPath, file, false, targetProject, destPath, null);
	}

	/**
	 * Copies the entries of the given bundle below the source path that match the file pattern
	 * to the destination path in the target project.
	 * 
	 * @param bundleId The ID of the bundle containing the entries
	 * @param sourcePath The path within the bundle to search in
	 * @param filePattern The pattern the entry names have to match
	 * @param recurse Whether subdirectories are searched as well
	 * @param targetProject The project to copy into
	 * @param destPath The destination path within the target project
	 * @param pm The progress monitor, may be null
	 * @throws CoreException If no entries are found or copying fails
	 */
	public static void copyResources(final String bundleId, final IPath sourcePath, final String filePattern, final boolean recurse, final IProject targetProject, final IPath destPath, final IProgressMonitor pm) throws CoreException {
		Bundle bundle = Platform.getBundle(bundleId);

		Enumeration entries = bundle.findEntries(sourcePath.toString(), filePattern, recurse);

		// Bundle.findEntries returns null when nothing matches, and that is reported as an error.
		if (entries == null) {
			throw VelneZaPlugin.createCoreException("Couldn't find entries for '" + filePattern + "' in " + sourcePath.toString());
		}

		while (entries.hasMoreElements()) {
			URL url = (URL) entries.nextElement();

			String fileURL = url.getFile();

			Path resourcePath = new Path(fileURL);

			// Entry paths start with sourcePath's segments, which are dropped to keep the layout
			// below it. With source "templates", entry "/templates/css/a.css" and dest "web", the
			// target is "web/css/a.css".
			String pathSuffix = resourcePath.removeFirstSegments(sourcePath.segmentCount()).toString();

			IPath destinationPath = destPath.append(pathSuffix);

			// Bundle entries ending in "/" are directories.
			if (fileURL.lastIndexOf("/") == fileURL.length() - 1) {
				IFolder destFolder = targetProject.getFolder(destinationPath);
				if (!destFolder.exists()) {
					destFolder.create(true, false, pm);
				}
			} else {
				IFile destFile = targetProject.getFile(destinationPath);
				// Missing parent folders are created first, not derived. A parent that is the
				// project itself is left as is.
				if (destFile.getParent() instanceof IFolder) {
					IFolder folder = (IFolder) destFile.getParent();
					createFolderRecursive(folder, false);
				}
				try {
					InputStream is = url.openConnection().getInputStream();
					destFile.create(is, true, pm);
				} catch (IOException e) {
					throw VelneZaPlugin.createCoreException(e);
				}
			}
		}
	}

	public static void copyStream(final InputStream source, final OutputStream dest) throws IOException {
		try {
			byte buf[] = new byte[1024];
			int len;
			// Copies until read returns -1. Both streams are closed afterwards, and an IOException
			// of the copy is rethrown.
			while ((len = source.read(buf)) > 0)
				dest.write(buf, 0, len);
		} catch (IOException e) {
			throw e;
		} finally {
			try {
				source.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				dest.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
