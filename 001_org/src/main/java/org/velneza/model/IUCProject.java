package org.velneza.model;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.velneza.model.actor.IActor;
import org.velneza.model.project.EMFResourceManager;
import org.velneza.model.screens.IScreenFolder;
import org.velneza.model.templates.ITemplatesFolder;
import org.velneza.model.tools.IAliasRepository;
import org.velneza.model.tools.IModelChangedListener;
import org.velneza.model.tools.IReferencesRepository;
import org.velneza.model.usecase.IUseCase;
import org.velneza.users.IUsersManager;

/**
 * Main interface representing any use case project in
 * use case workbench. Any project is actually represented
 * with eclipse IProject but this interface contains various
 * services and also tracks modifications in the user project.
 *
 * Any use case project is representation of any eclipse project
 * where standard using of particular structure and naming is required.
 *
 */

public interface IUCProject extends IUCElement, IIdentifiable {

  /**
   * Encoding name used as the project's default for text files.
   */
  public static final String DEFAULT_ENCODING = "UTF-8";

  /**
   * Eclipse project that this use case project wraps.
   */
  public IProject getIProject();

  /**
   * Listeners are notified of model changes in this project; each listener added here should be
   * removed again with removeModelChangeListener.
   */
  public void addModelChangeListener(IModelChangedListener listener);

  public void removeModelChangeListener(IModelChangedListener listener);

  /**
  * Find any use case workbench file having specified alias. The file will be the file, which contains specified alias, in properties or header of the file.
  *
  * @param aliasOrID any alias or ID specified in the header or properties of the file
  * @return file mapped to the specified alias or null if no file could be found
  */
  public IUCWorkbenchModelFile getIUCWorkbenchModelFileByAlias(String aliasOrID);

  /**
  * Unregister model from some files, e.g. if some exists and it is required to unregister the file, then it can be done in this way. Note that also all aliases having the file referenced will be removed.
  *
  * @param file to unregister, cannot be null.
  */
  public void unregisterModel(IFile file);

  /**
   * Returns VelneZa requirement folder.
   *
   * @return requirement folder
   */
  public IRequirementsFolder getRequirementsFolder();

  /**
   * Return the first level templates folder related to this project.
   *
   * @return templates folder
   */
  public ITemplatesFolder getTemplatesFolder();

  /**
   * Return the first level screens folder related to this project.
   *
   * @return screens folder
   */
  public IScreenFolder getScreenFolder();

  /**
   * Resource mapped to some of key first level folder in the project.
   *
   * Resource in the project could be related to any particular key
   * resource related to some of the folder, for example this could include
   * folders as 'requirements', 'templates', 'screens', 'tests', 'realization',
   * 'project', any resource that is related only to one of these folders.
   * If resource is related to more than one folder, then Unknown type is
   * returned.
   *
   * @param resource
   * @return the element type of the folder
   */
  public UCElementType getResourceType(IResource resource);

  /**
   * Access to the reference repository in current project. The resposity
   * is maintained as part of the project and not self serviced. So, for
   * each project there will be only one. There can also be projects without
   * any repository, in case that files do not define any reference and alias
   * within specified files.
   *
   * @return reference repository related to this project.
   */
  public IReferencesRepository getReferencesRepository();

  /**
   * Access to alias repository. It is typically created the project is constructed
   * so there is only one instance valid for project.
   * @return alias repository
   */
  public IAliasRepository getAliasRepository();

  /**
   * Access to the information about this project.
   * @return project information provider
   */
  public IProjectInfoProvider getProjectInfo();

  /**
   * Return the provider of project subfolders.
   * @return project folders provider
   */
  public IProjectFoldersProvider getProjectFolders();

  /**
   * Use case with the given ID; getActorByID does the same lookup for actors.
   */
  public IUseCase getUseCaseByID(String ucID);

  public IActor getActorByID(String uuid);

  /**
   * Semaphore that tells the project that filesystem is going to be modified with many modifications and that many updates
   * related to validation are unnesesarry. So that the model and running validation thread is updated only once before modification of file system and after
   * finished modification of file sytem.
   */
  public void startValidationCaching();


  /**
   * Finsh caching started with startValidationCaching.
   */
  public void finishValidationCaching();


  public EMFResourceManager getEMFResourceManager();

	/**
	 * Get users manager service.
	 * @return users manager of the project
	 */
	public IUsersManager getUsersManager();

	/**
	 * Lazy proxy for the users manager, so the service is created only when first asked for
	 * through getSingleton.
	 */
	public IUCProjectSingletonProxy getUsersManagerProxy();

	/**
	 * Proxy for the project singleton with this id; the singleton is given this project through
	 * init, and doPostInit runs after that.
	 */
	public IUCProjectSingletonProxy getProjectSingletonProxy(String id);

	/**
	 * Character encoding of the project's files; throws CoreException when the workspace cannot
	 * report it.
	 */
	public String getCharacterEncoding() throws CoreException;

  /**
   * Model for the given workspace file; IFileModel.setFile on its own only sets the file and
   * leaves the rest of the binding undone.
   */
  public IFileModel loadCorrespondingModel(IFile file);
}
