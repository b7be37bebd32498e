/*
 * Caches, for one project, which aliases name which workspace files and which aliases belong to
 * each element type. Model-change events keep three maps in step: a created model registers its
 * aliases, and a removed one unregisters them. A change unregisters the old version before
 * registering the new one. A lookup that misses triggers one full project scan and a retry.
 * Changes call setChanged before notifyObservers.
 */
package org.velneza.model.tools.impl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Observable;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IFileModel;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.UCElementType;
import org.velneza.model.consistency.AliasScannerVisitor;
import org.velneza.model.tools.IAliasRepository;
import org.velneza.model.tools.IModelChangedListener;

public class AliasRepository extends Observable
                             implements Serializable,
                                        IModelChangedListener,
                                        IAliasRepository {

    private static final long serialVersionUID = 4050203046321600306L;

    /**
     * Keys are lower-cased aliases and values are project-relative paths; lookups lower-case the
     * alias too, so matching ignores case.
     */
    private HashMap<String, String> mapAliasToIResourcePath;
    /**
     * Keyed by project-relative path and holding the alias set as the model reported it, so
     * unregistering knows which keys to drop.
     */
    private HashMap<String, Set<String>> mapIResourcePathToAliases;
    /**
     * Alias sets per element type keep their original case, unlike the keys of the alias-to-path
     * map.
     */
    private HashMap<UCElementType, Set<String>> mapElementTypeToAliases;

    private IUCProject project;

    /**
     * While set, a nested refreshAliases call returns at once, so a lookup made during a scan
     * reads only the cache instead of starting another scan.
     */
    private boolean actuallyRefreshing = false; // kind of semaphore to refresh the cache of aliases

    public AliasRepository(IUCProject project) {
        setProject(project);
    }

    public IUCProject getProject() {
        return project;
    }

    private void setProject(IUCProject project) {
        this.project = project;
        this.notifyObservers();
    }

    /**
     * Replaces all three maps with empty ones and drops any cached aliases; each getter calls it
     * only while its own map is null.
     */
    protected void load() {
        mapAliasToIResourcePath = new HashMap<String, String>();
        mapIResourcePathToAliases = new HashMap<String, Set<String>>();
        mapElementTypeToAliases = new HashMap<UCElementType, Set<String>>();
        this.notifyObservers();
    }

    protected void save() {
        
    }

    protected HashMap<String, String> getMapAliasToIResourcePath() {
        if (mapAliasToIResourcePath == null) {
            this.load();
        }
        return mapAliasToIResourcePath;
    }

    /**
     * If exists an IUCWorkbenchModelFile with a given alias, then return it. Else return null.
     * @param alias
     * @return the model file for the alias, or null
     */
    public IUCWorkbenchModelFile getIFileElementForAlias(String alias) {
        // Delegates entirely to the project and does not consult this cache.
        return getProject().getIUCWorkbenchModelFileByAlias(alias);
    }

    /**
     * Add the aliases that are passed to the aliases map, linking them to the resource that 
     * is passed as argument. Aliases are stored as key of the map, filename as value. Usually
     * a resource can have more than one alias.
     *
     * @param aliases
     * @param resource
     */
    private void registerAliasesForIResource(Set<String> aliases, IResource resource) {
        this.getMapIResourcePathToAliases().put(fileToName(resource), aliases);

        for (String alias: aliases) {
            assert(alias != null);
            // An alias already mapped to another file is overwritten, so the file registered most
            // recently wins.
            this.getMapAliasToIResourcePath().put(alias.toLowerCase(), fileToName(resource));
        }

        // The type set is created with capacity 100 on first use and then merged, so aliases from
        // several files of one type build up in it.
        Set<String> setForType = getMapElementTypeToAliases().get(getProject().getResourceType(resource));
        if (setForType == null) {
            setForType = new HashSet<String>(100);
        }

        setForType.addAll(aliases);
        this.getMapElementTypeToAliases().put(getProject().getResourceType(resource), setForType);

        // setChanged must come before notifyObservers, or Observable sends nothing.
        this.save();
        this.setChanged();
        this.notifyObservers();
    }

    protected String fileToName(IResource file) {
        return file.getProjectRelativePath().toString();
    }

    /**
     * If there is an existing IFile that contains the alias passed as argument, then this IFile is
     * returned. Else returns null.
     *
     * @param alias
     * @return the file for the alias, or null
     */
    protected IFile nameToFile(String alias) {
        // Trims the alias before lookup, so " Foo " finds the key foo, then resolves the stored
        // path against the project.
        String path = getIFileForAlias(alias.trim());
        if (path != null) {
            return this.getProject().getIProject().getFile(path);
        } else {
            return null;
        }
    }

    private String getIFileForAlias(String alias) {
        // On a miss the whole project is rescanned once and the lookup retried; a second miss
        // returns null.
        String result = this.getIFileForAliasWithoutRefresh(alias);

        if (result == null) {
            this.refreshAliases();
            result = this.getIFileForAliasWithoutRefresh(alias);
        }
        return result;
    }

    private String getIFileForAliasWithoutRefresh(String alias) {
        HashMap<String, String> mapAliasToIFileNameTemp = this.getMapAliasToIResourcePath();
        if (mapAliasToIFileNameTemp == null) {
            return null;
        } else {
            return mapAliasToIFileNameTemp.get(alias.toLowerCase());
        }
    }
    
    private void unregisterAliasesForIFile(IFile file) {

        // The path's recorded alias set tells which lower-cased keys to remove; a file never
        // registered leaves every map as it was.
        Set<String> aliases = this.getMapIResourcePathToAliases().get(fileToName(file));

        if (aliases != null) {
            for (String alias: aliases) {
                this.getMapAliasToIResourcePath().remove(alias.toLowerCase());
            }
        }


        Set<String> setForType = getMapElementTypeToAliases().get(getProject().getResourceType(file));
        if ((setForType != null) &&
            (aliases    != null)) {

            setForType.removeAll(aliases);
        }

        this.getMapIResourcePathToAliases().remove(fileToName(file));
        this.save();
        this.setChanged();
        this.notifyObservers();
    }

    public IFile getIFileFromAlias(String alias) {
        return this.nameToFile(alias);
    }

    protected HashMap<String, Set<String>> getMapIResourcePathToAliases() {
        if (mapIResourcePathToAliases == null) {
            this.load();
        }
        return mapIResourcePathToAliases;
    }

    public Set<String> getAllAliases() {
        // Returns the live key set, so its entries are lower-cased and it changes as files
        // register or unregister.
        return this.getMapAliasToIResourcePath().keySet();
    }

    /**
     * Never returns null: an unknown type gets a new empty set, while a known type gets the stored
     * set itself.
     */
    public Set<String> getAliasesByElementType(UCElementType type) {
         Set<String> result = this.getMapElementTypeToAliases().get(type);

         if (result == null) {
             result = new HashSet<String>(0);
         }
        return result;
    }

    protected HashMap<UCElementType, Set<String>> getMapElementTypeToAliases() {
        if (mapElementTypeToAliases == null) {
            this.load();
        }
        return mapElementTypeToAliases;
    }

    private void printAliases() {
        System.out.println(mapAliasToIResourcePath.toString());
    }

    public void modelRemoved(IFileModel root) {
        this.unregisterAliasesForIFile((IFile)root.getCorrespondingResource());
        this.printAliases();
    }

    /**
     * A null model is ignored, so modelChanged with a null new version only unregisters the old
     * one.
     */
    public void modelCreated(IFileModel root) {
        if (root != null) {
            this.registerAliasesForIResource(root.getAliases(), root.getCorrespondingResource());
            this.printAliases();
        }
    }

    public void modelChanged(IFileModel before,
                             IFileModel after) {
        // Unregistering first means aliases dropped from the new version do not linger, while the
        // ones it keeps are added back.
        this.unregisterAliasesForIFile((IFile)before.getCorrespondingResource());
        this.modelCreated(after);
    }

    /**
     * Walks every resource of the project with an AliasScannerVisitor inside the project's
     * validation caching. The finally block runs finishValidationCaching even when the walk fails,
     * and a CoreException goes to VelneZaPlugin.error instead of being thrown.
     */
    protected void refreshAliases() {

        if (!actuallyRefreshing) {
            actuallyRefreshing = true;

            AliasScannerVisitor aliasScanner = new AliasScannerVisitor();
    
            try {
                this.getProject().startValidationCaching();
                this.getProject().getIProject().accept(aliasScanner, IResource.DEPTH_INFINITE, false);
            } catch (CoreException e) {
                VelneZaPlugin.error(IStatus.ERROR, e);
            } finally {
                this.getProject().finishValidationCaching();
            }
    
            actuallyRefreshing = false;
        }

    }

}
