/*
 * Eclipse project nature for requirements projects. It puts a generator builder in the build spec,
 * finds the requirement, screen and template folders from persistent properties (or default
 * names), and maps any resource to a model element type. It also replaces problem and spelling
 * markers from parsed model problems. Static helpers create a new project (folders, info file,
 * then the nature) or copy a project out of a plug-in bundle's entries. Marker updates and other
 * workspace changes are put off to a job while the workspace tree is locked. The project model is
 * built lazily and shared by all callers.
 */
package org.velneza.nature;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.text.IRegion;
import org.eclipse.ui.texteditor.MarkerUtilities;
import org.osgi.framework.Bundle;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IProjectFoldersProvider;
import org.velneza.model.IProjectInfoProvider;
import org.velneza.model.IUCProject;
import org.velneza.model.UCElementType;
import org.velneza.model.impl.UCProject;
import org.velneza.model.parsers.ParserFactory;
import org.velneza.model.project.ProjectInfo;
import org.velneza.model.tools.IModelProblem;
import org.velneza.properties.Properties;
import org.velneza.util.OffsetCounter;

/**
 * The platform makes one instance per project, calls setProject and then calls configure when the
 * nature id is added to the project description.
 */
public class VelneZaProjectNature implements IProjectNature {

    /**
     * ID of this project nature
     */
    public static final String NATURE_ID = "org.velneza.requirementsNature";

    private IProject project;
    /**
     * Volatile so that a model stored under the lock in getProjectModel is seen by threads that
     * read it without the lock.
     */
    private volatile IUCProject projectModel;

    /**
     * Made on first use by getResourceSet; the check there is not synchronized.
     */
    private ResourceSet resourceSet;

    /**
     * The platform's standard problem marker type. resetDecorators deletes only markers of exactly
     * this type before creating new ones.
     */
    public static final String PROBLEM_TYPE = "org.eclipse.core.resources.problemmarker";
    public static final String SPELLING_ERROR_TYPE = "org.velneza.spellingerror";

    /**
     * Checks the build spec for the generator builder and adds it only if it is missing, so
     * calling this again adds no second copy.
     */
    public void configure() throws CoreException {
        IProjectDescription desc = getProject().getDescription();
        ICommand[] commands = desc.getBuildSpec();

        boolean found = false;

        for( int i = 0; i < commands.length; ++i ) {
            if( "org.velneza.generatorBuilder".equals(commands[ i ].getBuilderName()) ) {
                found = true;
                break;
            }
        }
        if( !found ) {
            // adds the generator builder
            commands = desc.getBuildSpec();
            ICommand scriptCommand = desc.newCommand();
            scriptCommand.setBuilderName("org.velneza.generatorBuilder");
            // The new command goes at the end, so the generator builder runs after the builders
            // already in the spec.
            ICommand[] newCommands = new ICommand[commands.length + 1];
            System.arraycopy(commands, 0, newCommands, 0, commands.length);
            newCommands[ newCommands.length - 1 ] = scriptCommand;
            desc.setBuildSpec(newCommands);
            // The build spec only takes effect once the changed description is written back to the
            // project.
            getProject().setDescription(desc, null);
        }
    }

    public void deconfigure() throws CoreException {
    }

    public IProject getProject() {
        return project;
    }

    public void setProject(final IProject project) {
        this.project = project;
    }

    protected IFolder getFolder(final String folderName) {
        return project.getFolder(folderName);
    }

    /**
     * Returns null when the project has no such property. getFolder(int) then falls back to the
     * default folder name.
     */
    protected IFolder getFolder(final QualifiedName folderPropertyName) throws CoreException {
        String name = project.getPersistentProperty(folderPropertyName);

        if( name != null )
            return project.getFolder(name);

        return null;
    }

    /**
     * The Safe variants log the CoreException and return null, so callers must handle a null
     * folder.
     */
    public IFolder getRequirementsFolderSafe() {
        try {
            return getRequirementsFolder();

        } catch( CoreException e ) {
            VelneZaPlugin.log(e);
            return null;
        }
    }

    public IFolder getScreensFolderSafe() {
        try {
            return getScreensFolder();

        } catch( CoreException e ) {
            VelneZaPlugin.log(e);
            return null;
        }
    }

    public IFolder getTemplatesFolderSafe() {
        try {
            return getTemplatesFolder();

        } catch( CoreException e ) {
            VelneZaPlugin.log(e);
            return null;
        }
    }

    public IFolder getRequirementsFolder() throws CoreException {
        return getFolder(IProjectFoldersProvider.REQUIREMENT);
    }

    private IFolder getFolder(final int folderNumber) throws CoreException {
        // The names chosen at creation are in the persistent properties; the default names otherwise.
        IFolder folder = getFolder(Properties.DIRS[ folderNumber ]);
        // Both arrays are read at the same index. For example, for IProjectFoldersProvider.SCREENS
        // with no stored property, the folder is the default screens subfolder name from
        // ProjectInfo.
        return folder != null ? folder : getFolder(new ProjectInfo().getProjectSubFolders()[ folderNumber ]);
    }

    public IFolder getTestFolder() throws CoreException {
        // The tests folder has a fixed name and no persistent property, so it does not follow the
        // stored folder names.
        return getProject().getFolder("Tests");
    }

    public IFolder getTestFolderSafe() {
        return getProject().getFolder("Tests");
    }

    public IFolder getScreensFolder() throws CoreException {
        return getFolder(IProjectFoldersProvider.SCREENS);
    }

    public IFolder getTemplatesFolder() throws CoreException {
        return getFolder(IProjectFoldersProvider.TEMPLATES);
    }

    public UCElementType getResourceType(final IResource resource) {
        // Order matters. Exact matches of the three folders come first, then modules, then files
        // classed by the folder that holds them.
        if( resource.equals(getScreensFolderSafe()) )
            return UCElementType.ScreenFolder;
        else if( resource.equals(getRequirementsFolderSafe()) )
            return UCElementType.RequirementsFolder;
        else if( resource.equals(getTemplatesFolderSafe()) )
            return UCElementType.TemplatesFolder;
        else if( resource instanceof IFolder && getRequirementsFolderSafe().getFullPath().isPrefixOf(resource.getFullPath())
            && getRequirementsFolderSafe().findMember(resource.getFullPath().removeFirstSegments(getRequirementsFolderSafe().getFullPath().segmentCount())) != null )
            return UCElementType.Module;
        else if( getRequirementsFolderSafe() != null && getRequirementsFolderSafe().getFullPath().isPrefixOf(resource.getFullPath()) ) {
            // Files under requirements or screens take their type from the parsed file. A
            // subfolder of screens falls through to Unknown.
            if( resource instanceof IFile )
                return ParserFactory.getFileElement((IFile) resource).getElementType();
        } else if( getScreensFolderSafe() != null && getScreensFolderSafe().getFullPath().isPrefixOf(resource.getFullPath()) ) {
            if( resource instanceof IFile )
                return ParserFactory.getFileElement((IFile) resource).getElementType();
        } else if( getTemplatesFolderSafe() != null && getTemplatesFolderSafe().getFullPath().isPrefixOf(resource.getFullPath()) ) {
            // Template files are classed by extension, or by the exact name template.xml. Any
            // other file under templates is Unknown.
            if( "act".equals(resource.getFileExtension()) ) {
                return UCElementType.ActorTemplate;
            } else if( "uct".equals(resource.getFileExtension()) ) {
                return UCElementType.UseCaseTemplate;
            } else if( "stt".equals(resource.getFileExtension()) ) {
                return UCElementType.StepTemplate;
            } else if( "prt".equals(resource.getFileExtension()) ) {
                return UCElementType.OverallTemplate;
            } else if( "iobt".equals(resource.getFileExtension()) ) {
                return UCElementType.InformationObjectTemplate;
            } else if( "template.xml".equals(resource.getName()) ) {
                return UCElementType.TemplateInfo;
            }
        }
        return UCElementType.Unknown;
    }

    public static void deleteDecorators(final IResource resource, final IRegion region, final String type) {
        // With no region, every marker of the type and its subtypes is removed.
        if( region == null ) {
            deleteDecorators(resource, type, true);
            return;
        }

        try {
            IMarker[] markers = resource.findMarkers(type, true, IResource.DEPTH_INFINITE);

            for( int i = 0; i < markers.length; i++ ) {
                Integer offset = (Integer) markers[ i ].getAttribute(IMarker.CHAR_START);

                // A marker is deleted if its CHAR_START lies in the closed range [offset,
                // offset+length]. For example, offset 10 and length 5 remove markers starting at
                // 10 through 15. Markers without CHAR_START are kept.
                if( offset != null && offset >= region.getOffset() && offset <= region.getOffset() + region.getLength() )
                    markers[ i ].delete();
            }
        } catch( CoreException e ) {}
    }

    /**
     * DEPTH_INFINITE also clears markers on every child of a folder or project. subTypes says
     * whether markers of subtypes of the type go too.
     */
    public static void deleteDecorators(final IResource resource, final String type, final boolean subTypes) {
        try {
            resource.deleteMarkers(type, subTypes, IResource.DEPTH_INFINITE);
        } catch( CoreException e ) {}

    }

    public static void resetDecorators(final IResource resource, final List< ? extends IModelProblem> decorators) {
        // Markers cannot be changed while the tree is locked, so the same call is queued to run
        // once the lock is released.
        if( ResourcesPlugin.getWorkspace().isTreeLocked() ) {
            // parsed in a resource change notification: the markers are set right after it
            runWhenUnlocked("Updating problem markers", resource, new IWorkspaceRunnable() {
                public void run(final IProgressMonitor monitor) {
                    // The resource may be gone by the time the job runs. If so, the update is
                    // dropped.
                    if( resource.exists() )
                        resetDecorators(resource, decorators);
                }
            });
            return;
        }
        try {
            // Only exact problem markers are removed, not subtypes, before every problem in the
            // list is added again.
            resource.deleteMarkers(PROBLEM_TYPE, false, IResource.DEPTH_INFINITE);

            setDecorators(resource, decorators);
        } catch( Exception e ) {
            // Used when the exception has no message, so the log entry always has text.
            String errorMessage = "Error";

            if( e.getMessage() != null )
                errorMessage = e.getMessage();

            VelneZaPlugin.log(IStatus.ERROR, IStatus.OK, errorMessage, e);
        }
    }

    public static void setDecorators(final IResource resource, final List< ? extends IModelProblem> decorators) {
        // Each problem gets its own marker. A CoreException on one problem is logged and the loop
        // goes on with the next.
        for( IModelProblem decorator : decorators ) {
            try {
                int offset = decorator.getOffset();
                HashMap<String, Object> markProp = new HashMap<String, Object>();
                // The file contents are opened again for each problem to count the lines up to the
                // offset. Eclipse marker lines start at one, so one is added to the counter's
                // result.
                MarkerUtilities.setLineNumber(markProp, OffsetCounter.countOffsetLine(new InputStreamReader(getResourceContent(resource)), offset) + 1);
                MarkerUtilities.setCharStart(markProp, offset);
                // Line breaks are removed so the message shows on a single line in marker views.
                MarkerUtilities.setMessage(markProp, decorator.getMessage().replace("\n", "").replace("\r", ""));
                // CHAR_END is exclusive. For example, offset 40 and length 6 give characters 40 to
                // 46.
                MarkerUtilities.setCharEnd(markProp, offset + decorator.getLength());
                markProp.put(IMarker.SEVERITY, decorator.getSeverity());
                markProp.put(IMarker.PRIORITY, IMarker.PRIORITY_HIGH);

                // Spelling problems get their own marker type. Every other problem becomes a
                // standard problem marker.
                if( decorator.getProblemType() == IModelProblem.ProblemType.SPELLING_ERROR ) {
                    MarkerUtilities.createMarker(resource, markProp, SPELLING_ERROR_TYPE);
                } else {
                    MarkerUtilities.createMarker(resource, markProp, PROBLEM_TYPE);
                }
            } catch( CoreException e ) {
                VelneZaPlugin.error(IStatus.ERROR, e);
            }
        }
    }

    public static InputStream getResourceContent(final IResource res) throws CoreException {
        // Only files have contents. A folder or project gives null.
        if( res instanceof IFile ) {
            IFile file = (IFile) res;
            return file.getContents();
        }
        return null;
    }

    /**
     * Two threads may both build a model (it reads and writes the workspace, so it is built outside
     * the lock), but all callers get the first one stored.
     */
    public IUCProject getProjectModel() {
        if( projectModel == null ) {
            IUCProject model = new UCProject(this);
            // The check is done again under the lock. A model built by a thread that loses the
            // race is dropped.
            synchronized( this ) {
                if( projectModel == null )
                    projectModel = model;
            }
        }
        return projectModel;
    }

    /**
     * Runs the workspace change under the rule now or, in a resource change notification (the
     * workspace is locked there), in a job right after it. Failures are logged.
     */
    public static void runWhenUnlocked(final String name, final ISchedulingRule rule, final IWorkspaceRunnable change) {
        if( ResourcesPlugin.getWorkspace().isTreeLocked() ) {
            WorkspaceJob job = new WorkspaceJob(name) {
                public IStatus runInWorkspace(final IProgressMonitor monitor) throws CoreException {
                    change.run(monitor);
                    return Status.OK_STATUS;
                }
            };
            // The rule serializes the job against other work that holds a conflicting rule, such
            // as changes to the same resource.
            job.setRule(rule);
            job.schedule();
            return;
        }
        try {
            // Runs at once in this thread. The workspace batches the resulting resource change
            // notifications until the runnable ends.
            ResourcesPlugin.getWorkspace().run(change, rule, 0, null);
        } catch( CoreException e ) {
            VelneZaPlugin.log(e);
        }
    }

    public static VelneZaProjectNature getNatureForProject(final IProject project) throws CoreException {
        // A closed project cannot supply its natures, so null is returned instead.
        if( project.isOpen() )
            return (VelneZaProjectNature) project.getNature(VelneZaProjectNature.NATURE_ID);

        return null;
    }

    public static void createProjectStructureAndNature(final IProgressMonitor monitor, final IProject projectHandle, final IProjectInfoProvider projectInfoProvider, final IProjectFoldersProvider projectFoldersProvider)
        throws CoreException, IOException {
        IProject project = projectHandle;

        // create fails if a project of that name already exists, so this is for new project
        // handles only.
        project.create(monitor);
        project.open(monitor);

        // Set before the info file is written so that saveProjectInfoFile labels that file with
        // this UTF-8 default.
        project.setDefaultCharset("UTF-8", monitor);

        saveProjectInfoFile(project, projectInfoProvider);

        IFolder folder;

        // Requirements
        folder = createFolder(projectFoldersProvider, project, IProjectFoldersProvider.REQUIREMENT); //req

        // Unit tests
        folder = project.getFolder("Tests"); //tests
        // The tests folder is created by its fixed name, with no persistent property, which
        // matches getTestFolder.
        folder.create(true, true, null);
        createInitialConditionRepository(folder);

        // Screens
        folder = createFolder(projectFoldersProvider, project, IProjectFoldersProvider.SCREENS); //scr

        // Templates
        folder = createFolder(projectFoldersProvider, project, IProjectFoldersProvider.TEMPLATES); //tmp

        // Last, so that the project model is first made with the folder names stored above
        addNature(project);
    }

    public static void saveProjectInfoFile(final IProject project, final IProjectInfoProvider projectInfoProvider) throws CoreException {
        // Writes a single project element with six attributes taken from the provider, one per
        // line.
        IFile infoFile = project.getFile("projectInfo.xml");
        // Every value is escaped and wrapped in single quotes. For example, R&D is written as
        // 'R&amp;D'.
        String content = new StringBuilder("<project \n").append(Properties.DESCRIPTION.getLocalName()).append(" = '").append(escapeAttribute(projectInfoProvider.getProjectDescription())).append("'\n").append(Properties.NAME.getLocalName())
            .append(" = '").append(escapeAttribute(projectInfoProvider.getProjectName())).append("'\n").append(Properties.CLIENT.getLocalName()).append(" = '").append(escapeAttribute(projectInfoProvider.getClient())).append("'\n").append(Properties.DEVELOPER
                .getLocalName()).append(" = '").append(escapeAttribute(projectInfoProvider.getDeveloper())).append("'\n").append(Properties.DEVELOPERURL.getLocalName()).append(" = '").append(escapeAttribute(projectInfoProvider.getDeveloperURL()))
            .append("'\n").append(Properties.VERSION.getLocalName()).append(" = '").append(escapeAttribute(projectInfoProvider.getVersion())).append("'\n").append("/>").toString();
        try {
            // The bytes are always UTF-8. The charset set later labels the file with the project
            // default, which createProjectStructureAndNature sets to UTF-8.
            InputStream is = new ByteArrayInputStream(content.getBytes("UTF-8"));
            if( infoFile.exists() ) {
                // An existing info file is overwritten with force set and no local history kept.
                infoFile.setContents(is, true, false, null);
            } else {
                infoFile.create(is, true, null);
            }

            infoFile.setCharset(project.getDefaultCharset(), null);
        } catch( UnsupportedEncodingException e ) {
            // The encoding failure is wrapped in a CoreException so callers deal with a single
            // exception type.
            IStatus status = new Status(IStatus.ERROR, "org.velneza", IStatus.OK, e.getMessage(), e);
            throw new CoreException(status);
        }
    }

    // Escapes a value for use inside a single-quoted XML attribute
    private static String escapeAttribute(final Object value) {
        // & is replaced first so the entities added by the later replacements are not escaped
        // again. For example, a'b<c becomes a&apos;b&lt;c. A null value is written as the text
        // "null".
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace("'", "&apos;");
    }

    private static void createInitialConditionRepository(final IFolder folder) throws IOException {
    }

    /**
     * The folder name comes from the provider and the property key from Properties.DIRS, both at
     * folderNumber. getFolder(int) reads them back in the same pairing.
     */
    private static IFolder createFolder(final IProjectFoldersProvider projectFoldersProvider, final IProject project, final int folderNumber) throws CoreException {
        return createFolder(project, projectFoldersProvider.getProjectSubFolders()[ folderNumber ], Properties.DIRS[ folderNumber ]);
    }

    private static IFolder createFolder(final IProject project, final String folderName, final QualifiedName folderNameProperty) throws CoreException {
        IFolder folder = project.getFolder(folderName);
        // Force is false and local is true. This fails if the folder already exists.
        folder.create(false, true, null);
        // The chosen name is stored so the nature later finds the folder even when it differs from
        // the default name.
        project.setPersistentProperty(folderNameProperty, folder.getName());
        return folder;
    }

    public static void addNature(final IProject project) throws CoreException {
        // A project that already has the nature is left unchanged.
        if( !project.hasNature(VelneZaProjectNature.NATURE_ID) ) {
            IProjectDescription description = project.getDescription();
            String[] prevNatures = description.getNatureIds();
            String[] newNatures = new String[prevNatures.length + 1];

            System.arraycopy(prevNatures, 0, newNatures, 0, prevNatures.length);
            newNatures[ prevNatures.length ] = VelneZaProjectNature.NATURE_ID;

            description.setNatureIds(newNatures);
            // Writing the description with the added id makes the platform create the nature and
            // call configure, which installs the generator builder.
            project.setDescription(description, null);
        }
    }

    public ResourceSet getResourceSet() {
        if( resourceSet == null ) {
            resourceSet = new ResourceSetImpl();
        }

        return resourceSet;
    }

    @SuppressWarnings( { "rawtypes", "unchecked" })
    public static IProject createProjectFromBundle(final String projectName, final String bundle_name, final String pluginID) throws CoreException, IOException {
        IFolder folder = null;

        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        IProject project = root.getProject(projectName);
        project.create(null);
        project.open(null);

        Bundle bundle = Platform.getBundle(pluginID);

        // Walks every entry under bundle_name in the bundle, recursively. Entries whose path ends
        // in a slash are folders and the rest are files.
        for( Enumeration e = bundle.findEntries(bundle_name + "/", "*", true); e.hasMoreElements(); ) {
            URL url = (URL) e.nextElement();

            String fileURL = url.getFile();

            // The bundle folder prefix is stripped to get a project-relative path. For example,
            // with bundle_name "sample", /sample/req/a.uc becomes /req/a.uc.
            String newPath = fileURL.replaceFirst("/" + bundle_name, "");

            if( fileURL.lastIndexOf("/") == fileURL.length() - 1 ) {
                //path is a folder
                folder = project.getFolder(newPath);
                folder.create(false, true, null);
            } else {
                //path is a file
                IFile infoFile = project.getFile(newPath);
                // The file content is streamed straight from the bundle entry's URL into the new
                // workspace file.
                InputStream is = url.openConnection().getInputStream();
                infoFile.create(is, true, null);
            }
        }

        return project;
    }
}
