package org.velneza.model.impl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IFileModel;
import org.velneza.model.IUCProject;
import org.velneza.model.parsers.ParserFactory;
import org.velneza.model.tools.IModelChangedListener;
import org.velneza.model.tools.IModelParser;
import org.velneza.nature.VelneZaProjectNature;

/**
 * Caches one parsed model per file, keyed by workspace full path. A file is parsed again when its
 * modification stamp is newer than the one recorded at parse time. Creation, change and removal
 * are reported to listeners.
 */
public class ParsedObjectsCache {

	private Set<IModelChangedListener>	modelChangedListeners;

	private HashMap<String, IFileModel>	fullPathToCachedObjectsMap;
	private HashMap<String, Long>		fullPathToParsingDateMap;

	/**
	 * Returns model of the file, parsing it again if it changed.
	 * @param file model file.
	 * @return the model.
	 */
	public IFileModel getModel(IFile file) {
		IFileModel result = null;
		if (file != null) {
			// A file that was never parsed has stamp 0, so any positive modification stamp marks
			// it invalid.
			boolean invalid = getParsingStamp(file) < file.getModificationStamp();
			if (containsObjectForResource(file) && !invalid) {
				result = getObjectForResource(file);
			} else {
				IFileModel before = null;
				if (invalid) {
					// The old model is kept to be reported as "before" in the change event.
					before = getObjectForResource(file);
					// remove obsolete cached model
					getFullPathToCachedObjectsMap().remove(file.getFullPath().toString());
				}
				result = loadModel(file);
				// Listeners are notified even when loading yielded null.
				if (before != null) {
					fireModelChanged(before, result);
				} else {
					fireModelCreated(result);
				}
				// Only non-null models are stored. After a failed parse the stamp is not updated,
				// so the next call parses again.
				if (result != null) {
					putParsedFile(file, result);
				}
			}
		}
		return result;
	}

	/**
	 * Removes specified resource from the hash map.
	 * @param resource resource to be removed.
	 */
	public void unregisterModel(IFile resource) {
		// Files that are not cached are ignored, and no event is fired for them.
		if (containsObjectForResource(resource)) {
			IFileModel root = getObjectForResource(resource);
			String path = resource.getFullPath().toString();
			getFullPathToCachedObjectsMap().remove(path);
			getFullPathToParsingDateMap().remove(path);
			if (root != null) {
				fireModelRemoved(root);
			}
		}
	}

	/**
	 * Adds model changed listener.
	 * @param listener to be added.
	 */
	public void addModelChangeListener(IModelChangedListener listener) {
		// Listeners are kept in a set, so adding one twice registers it once.
		getModelChangedListeners().add(listener);
	}

	/**
	 * Removes model changed listener.
	 * @param listener to be removed.
	 */
	public void removeModelChangeListener(IModelChangedListener listener) {
		getModelChangedListeners().remove(listener);
	}

	/**
	 * Invokes modelCreated method of all registered model changes listeners.
	 * @param root model creation of which is to be published.
	 */
	protected void fireModelCreated(IFileModel root) {
		IFileModel fileModel = root;
		// Listeners are called in HashSet order, which is unspecified. They must not add or remove
		// listeners while being notified.
		for (IModelChangedListener listener : getModelChangedListeners()) {
			listener.modelCreated(fileModel);
		}
	}

	/**
	 * Invokes modelRemoved method of all registered model changes listeners.
	 * @param root model to be removed.
	 */
	private void fireModelRemoved(IFileModel root) {
		IFileModel fileModel = root;
		for (IModelChangedListener listener : getModelChangedListeners()) {
			listener.modelRemoved(fileModel);
		}
	}

	/**
	 * Invokes modelChanged method of all registered model changes listeners.
	 * @param before model before change.
	 * @param after model after change.
	 */
	protected void fireModelChanged(IFileModel before, IFileModel after) {
		IFileModel beforeModel = before;
		IFileModel afterModel = after;
		for (IModelChangedListener listener : getModelChangedListeners()) {
			listener.modelChanged(beforeModel, afterModel);
		}
	}

	/**
	 * Returns registered model changed listeners.
	 * @return registered model changed listeners.
	 */
	protected Set<IModelChangedListener> getModelChangedListeners() {
		if (modelChangedListeners == null) {
			modelChangedListeners = new HashSet<IModelChangedListener>(10);
		}
		return modelChangedListeners;
	}

	protected HashMap<String, Long> getFullPathToParsingDateMap() {
		if (fullPathToParsingDateMap == null) {
			fullPathToParsingDateMap = new HashMap<String, Long>(2 * 100);
		}
		return fullPathToParsingDateMap;
	}

	private Long getParsingStamp(IFile file) {
		String path = file.getFullPath().toString();
		if (getFullPathToParsingDateMap().get(path) != null) {
			return getFullPathToParsingDateMap().get(path);
		} else {
			// 0 means "never parsed" and is older than any real stamp.
			return new Long(0);
		}
	}

	private HashMap<String, IFileModel> getFullPathToCachedObjectsMap() {
		if (fullPathToCachedObjectsMap == null) {
			fullPathToCachedObjectsMap = new HashMap<String, IFileModel>(100);
		}
		return fullPathToCachedObjectsMap;
	}

	private void putParsedFile(IFile file, IFileModel result) {
		getFullPathToCachedObjectsMap().put(file.getFullPath().toString(), result);
		// Records the stamp at store time; getModel compares later stamps against it.
		getFullPathToParsingDateMap().put(file.getFullPath().toString(), file.getModificationStamp());
	}

	private IFileModel getObjectForResource(IFile file) {
		return getFullPathToCachedObjectsMap().get(file.getFullPath().toString());
	}

	private boolean containsObjectForResource(IResource file) {
		return getFullPathToCachedObjectsMap().containsKey(file.getFullPath().toString());
	}

	private IFileModel loadModel(IFile file) {
		IFileModel result = null;
		// The file's project must adapt to IUCProject.
		IUCProject project = file.getProject().getAdapter(IUCProject.class);
		IModelParser parser = ParserFactory.getParser(project.getResourceType(file), project);
		// With no parser for the resource type, the result is null and decorators are left as they
		// are.
		if (parser != null) {
			try {
				// Reads the contents in the file's own charset. Read errors are logged and leave
				// the result null.
				result = parser.parse(new BufferedReader(new InputStreamReader(
						file.getContents(), file.getCharset())), file, false);
			} catch (UnsupportedEncodingException e) {
				VelneZaPlugin.log(e);
			} catch (CoreException e) {
				VelneZaPlugin.log(e);
			}
			// sync decorators with model markers
			VelneZaProjectNature.resetDecorators(file, parser.getProblems());
		}
		return result;
	}

}
