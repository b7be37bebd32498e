/*
 * Models one workbench project as the root of the use-case model, with no parent and no ancestors.
 * The constructor registers the alias and references repositories as listeners on the
 * parsed-objects cache. It then creates the users-manager proxy and instantiates the per-project
 * singletons declared on an extension point, registering each under the project name. Folder
 * wrappers, project info and the EMF resource manager are built on first request and kept for
 * later calls. Alias lookups go from alias to IFile, then to an adapted IUCWorkbenchModelFile,
 * then to its model; ID lookups go through the requirements folder.
 */
package org.velneza.model.impl;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IFileModel;
import org.velneza.model.IProjectFoldersProvider;
import org.velneza.model.IProjectInfoProvider;
import org.velneza.model.IRequirementsFolder;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCProjectSingleton;
import org.velneza.model.IUCProjectSingletonProxy;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.UCElementType;
import org.velneza.model.actor.IActor;
import org.velneza.model.project.EMFResourceManager;
import org.velneza.model.project.ProjectInfo;
import org.velneza.model.screens.IScreenFolder;
import org.velneza.model.screens.impl.ScreenFolder;
import org.velneza.model.templates.ITemplatesFolder;
import org.velneza.model.templates.impl.TemplatesFolder;
import org.velneza.model.tools.IAliasRepository;
import org.velneza.model.tools.IModelChangedListener;
import org.velneza.model.tools.IModelProblem;
import org.velneza.model.tools.IReferencesRepository;
import org.velneza.model.tools.impl.AliasRepository;
import org.velneza.model.tools.impl.ReferencesRepository;
import org.velneza.model.usecase.IUseCase;
import org.velneza.model.validators.BasicValidator;
import org.velneza.nature.VelneZaProjectNature;
import org.velneza.users.IUsersManager;

public class UCProject extends AbstractUCElement implements IUCProject {

	private VelneZaProjectNature nature;
	/**
	 * Created on first use by getModelCache, which every listener registration and model lookup
	 * goes through, so all of them share one cache.
	 */
	private ParsedObjectsCache parsedObjectsCache;
	private AliasRepository aliasRepository;
	private ReferencesRepository referencesRepository;
	private IProjectInfoProvider projectInfoProvider;

	/**
	 * Null until getCachedValidationElements first needs it; finishValidation sets it back to
	 * null, so each validation round starts with a new list.
	 */
	private List<IFileModel> cachedValidationElements;
	private boolean validationCaching = false;

	private IRequirementsFolder requirementsFolder;

	private IScreenFolder screensFolder;

	private ITemplatesFolder templatesFolder;

	/**
	 * Must be paired with finishValidationCaching, which clears the flag and validates whatever
	 * was collected while it was set.
	 */
	public void startValidationCaching() {
		validationCaching = true;
	}

	public void finishValidationCaching() {
		validationCaching = false;
		// The flag is cleared before validating, so models loaded during validation are not queued
		// into the list being iterated.
		finishValidation();
	}

	public UCProject(VelneZaProjectNature nature) {
		// Stored first because getID, used below for the proxy and the registry, reaches the
		// project through getNature.
		this.nature = nature;
		aliasRepository = new AliasRepository(this);
		addModelChangeListener(aliasRepository);
		referencesRepository = new ReferencesRepository();
		addModelChangeListener(referencesRepository);

		usersManagerProxy = new UCProjectSingletonProxy(getID(),
				"org.velneza.projectUsersManager");

		// Runs last because each singleton's init receives this fully wired project, repositories
		// included.
		addProjectSingletons();
	}

	/**
	 * Instantiates every "singleton" configuration element of the "ucprojectSingletons" extension
	 * point, initialises it with this project and registers it under the project ID and the
	 * element's id. A singleton that fails to be created is logged and skipped. Only after all of
	 * them are registered does doPostInit run on each one, so post-init code can look up the
	 * others. Because the registry keeps the first instance per id, a duplicate id yields an
	 * instance that is initialised but never registered.
	 */
	private void addProjectSingletons() {
		// Retrieve the extension registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		// Get an extension point
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"org.velneza", "ucprojectSingletons");

		// Retrieve the extensions for that extension point
		IExtension[] extensions = extensionPoint.getExtensions();

		// For each extension
		for (int i = 0; i < extensions.length; i++) {
			// Get the current one
			IExtension currentExtension = extensions[i];

			// Then, for the current extension, retrieve the configuration
			// elements
			IConfigurationElement[] configElements = currentExtension
					.getConfigurationElements();

			// Then for each configuration element of the current extension
			for (int j = 0; j < configElements.length; j++) {
				// Get the current configuration element
				IConfigurationElement currentElement = configElements[j];

				// Check its name
				if (currentElement.getName().equals("singleton")) {
					try {
						String id = currentElement.getAttribute("id");
						// The "class" attribute names the implementation; Eclipse loads and
						// constructs it through the contributing plug-in.
						IUCProjectSingleton singleton = (IUCProjectSingleton) currentElement
								.createExecutableExtension("class");
						singleton.init(this);
						UCProjectSingletonsRegistry.registerControler(getID(),
								id, singleton);
					} catch (CoreException e) {
						e.printStackTrace();
						VelneZaPlugin.log(e);
					}
				}
			}
		}

		// do post inits for all singletons
		for (IUCProjectSingleton singleton : UCProjectSingletonsRegistry
				.getAllSingletonsForProjct(getID())) {
			// Post-init happens once per registration pass and iterates the registry's values for
			// this project ID, not just the singletons created in this call.
			singleton.doPostInit();
		}
	}

	/**
	 * Returns null when the alias is null, when the alias repository knows no file for it, or when
	 * the file does not adapt to IUCWorkbenchModelFile.
	 */
	public IUCWorkbenchModelFile getIUCWorkbenchModelFileByAlias(
			String elementAlias) {
		if (elementAlias == null) {
			return null;
		}

		IUCWorkbenchModelFile result = null;

		IFile file = getAliasRepository().getIFileFromAlias(elementAlias);
		if (file != null) {
			result = file
					.getAdapter(IUCWorkbenchModelFile.class);
		}

		return result;
	}

	public IFileModel getFileModelByAlias(String elementAlias) {
		IFileModel result = null;

		IUCWorkbenchModelFile element = getIUCWorkbenchModelFileByAlias(elementAlias);
		if (element != null) {
			result = element.getCorrespondingModel();
		}

		return result;
	}

	public IProject getIProject() {
		return getNature().getProject();
	}

	public void unregisterModel(IFile file) {
		getModelCache().unregisterModel(file);
	}

	public IAliasRepository getAliasRepository() {
		return aliasRepository;
	}

	public IReferencesRepository getReferencesRepository() {
		return referencesRepository;
	}

	/**
	 * Modification stamp of projectInfo.xml at the last successful parse; starts at 0. Example: a
	 * stamp of 5 is greater than 0, so the file is parsed and 5 is stored, and the next call sees
	 * 5 > 5 as false and returns the cached provider.
	 */
	private long projectInfoParsingStamp = 0;

	/**
	 * Retrieves projectInfo.xml meta-file, parsing it again when it has been
	 * modified since the last parse.
	 */
	public IProjectInfoProvider getProjectInfo() {

		// For a missing file Eclipse returns IResource.NULL_STAMP (-1), so modified is false, but
		// a null provider still forces a parse attempt.
		boolean modified = getProjectInfoFile().getModificationStamp() > projectInfoParsingStamp;

		if (projectInfoProvider == null || modified) {
			try {
				projectInfoProvider = ProjectInfo
						.parseProjectInfo(new InputStreamReader(
								getProjectInfoFile().getContents()));
				projectInfoParsingStamp = getProjectInfoFile()
						.getModificationStamp();
			} catch (Exception e) {
				// On failure the stamp is left as it was, so the next call tries again, and the
				// previous provider, or null, is returned.
				VelneZaPlugin.log(e);
			}
		}
		return projectInfoProvider;
	}

	private IFile getProjectInfoFile() {
		return getIProject().getFile("projectInfo.xml");
	}

	public IProjectFoldersProvider getProjectFolders() {
		// The cast requires the parsed provider to also implement IProjectFoldersProvider; a null
		// provider passes through as null.
		return (IProjectFoldersProvider) getProjectInfo();
	}

	public IRequirementsFolder getRequirementsFolder() {
		// On CoreException the field stays null, so the error is logged and a later call retries;
		// callers must handle a null result. The templates and screens getters follow the same
		// pattern.
		if (requirementsFolder == null) {
			try {
				requirementsFolder = new RequirementsFolder(getNature()
						.getRequirementsFolder());
			} catch (CoreException e) {
				VelneZaPlugin.log(e);
			}
		}
		return requirementsFolder;
	}

	public ITemplatesFolder getTemplatesFolder() {
		if (templatesFolder == null) {
			try {
				templatesFolder = new TemplatesFolder(getNature()
						.getTemplatesFolder());
			} catch (CoreException e) {
				VelneZaPlugin.log(e);
			}
		}
		return templatesFolder;
	}

	public IScreenFolder getScreenFolder() {
		if (screensFolder == null) {
			try {
				screensFolder = new ScreenFolder(getNature().getScreensFolder());
			} catch (CoreException e) {
				VelneZaPlugin.log(e);
			}
		}
		return screensFolder;
	}

	public boolean exists() {
		return getIProject().exists();
	}

	public IUCProject getUCProject() {
		return this;
	}

	public IResource getUnderlyingResource() {
		return getIProject();
	}

	public String getElementName() {
		return getIProject().getName();
	}

	public UCElementType getElementType() {
		return UCElementType.Project;
	}

	public IUCElement getParent() {
		return null;
	}

	public IPath getPath() {
		return getIProject().getFullPath();
	}

	public IResource getCorrespResource() {
		return getIProject();
	}

	public IUCElement getAncestor(UCElementType ancestorType) {
		return null;
	}

	public void addModelChangeListener(IModelChangedListener listener) {
		getModelCache().addModelChangeListener(listener);
	}

	public void removeModelChangeListener(IModelChangedListener listener) {
		getModelCache().removeModelChangeListener(listener);
	}

	protected IFileModel loadModelForFile(IResource file) throws CoreException {
		IFileModel result = null;
		if (validationCaching && result != null) {
			getCachedValidationElements().add(result);
		}

		return result;
	}

	protected VelneZaProjectNature getNature() {
		return nature;
	}

	/**
	 * Initial capacity 10; the list is recreated whenever finishValidation has cleared it.
	 */
	protected List<IFileModel> getCachedValidationElements() {
		if (cachedValidationElements == null) {
			cachedValidationElements = new ArrayList<IFileModel>(10);
		}
		return cachedValidationElements;
	}

	/**
	 * Each element is checked by its own BasicValidator with a fresh problem list, and that list
	 * becomes the decorator set of the element's resource, replacing per file rather than
	 * accumulating.
	 */
	protected void finishValidation() {
		for (IFileModel element : getCachedValidationElements()) {
			List<IModelProblem> problems = new ArrayList<IModelProblem>(4);
			element.accept(new BasicValidator(problems), null);
			VelneZaProjectNature.setDecorators(
					element.getCorrespondingResource(), problems);
		}
		cachedValidationElements = null;
	}

	public Collection<IUCElement> getChildren() {
		return null;
	}

	public UCElementType getResourceType(IResource resource) {
		return getNature().getResourceType(resource);
	}

	protected ParsedObjectsCache getModelCache() {
		if (parsedObjectsCache == null) {
			parsedObjectsCache = new ParsedObjectsCache();
		}
		return parsedObjectsCache;
	}

	/**
	 * Registry keys and proxies use this name, so singletons are found by project name.
	 */
	public String getID() {
		// the project name serves as the id
		return getIProject().getName();
	}

	private EMFResourceManager emfResourceManager;

	public IUsersManager getUsersManager() {
		// Resolved through the proxy on every call, so the result is whatever the registry
		// currently holds for "org.velneza.projectUsersManager".
		return (IUsersManager) usersManagerProxy.getSingleton();
	}

	public EMFResourceManager getEMFResourceManager() {
		if (this.emfResourceManager == null) {
			this.emfResourceManager = new EMFResourceManager(this);
		}
		return this.emfResourceManager;
	}

	/**
	 * Returns null when the requirements folder is unavailable, no file has the ID, or the file's
	 * model is not an IUseCase; getActorByID applies the same rules for IActor.
	 */
	public IUseCase getUseCaseByID(String id) {
		IRequirementsFolder requirementsFolder = getRequirementsFolder();
		if (requirementsFolder != null) {
			IUCWorkbenchModelFile fileModel = requirementsFolder
					.getFileByID(id);
			if (fileModel != null
					&& fileModel.getCorrespondingModel() instanceof IUseCase) {
				return (IUseCase) fileModel.getCorrespondingModel();
			}
		}
		return null;
	}

	public IActor getActorByID(String id) {
		IRequirementsFolder requirementsFolder = getRequirementsFolder();
		if (requirementsFolder != null) {
			IUCWorkbenchModelFile fileModel = requirementsFolder
					.getFileByID(id);
			if (fileModel != null
					&& fileModel.getCorrespondingModel() instanceof IActor) {
				return (IActor) fileModel.getCorrespondingModel();
			}
		}
		return null;
	}

	public IFileModel loadCorrespondingModel(IFile file) {
		return getModelCache().getModel(file);
	}

	private IUCProjectSingletonProxy usersManagerProxy = null;

	public IUCProjectSingletonProxy getProjectSingletonProxy(String id) {
		// A new proxy is made on each call; it only records the two IDs, and the registry is
		// consulted when getSingleton is called.
		return new UCProjectSingletonProxy(getID(), id);
	}

	public String getCharacterEncoding() throws CoreException {
		// Fixed value; no project or file setting is consulted.
		return "UTF-8";
	}

	@Override
	public IUCProjectSingletonProxy getUsersManagerProxy() {
		return usersManagerProxy;
	}
}
