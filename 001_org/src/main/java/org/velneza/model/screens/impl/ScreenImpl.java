/*
 * EMF model object for one screen, joining its shapes, comment layers, image path and name with
 * the workspace-element role of its backing .scr file. Reflective methods map feature IDs 0 to 3
 * onto shapes, layers, imagePath and name, and pass other IDs to EObjectImpl. parseScreenDataFile
 * loads a file through the project's EMF resource manager, binds the file and links every shape to
 * its parent and screen; init does the same linking in memory. The image is cached and reloaded
 * when the image file's stamp grows.
 */
package org.velneza.model.screens.impl;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Image;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCProject;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.UCElementType;
import org.velneza.model.screens.CommentLayer;
import org.velneza.model.screens.EUniqueObjectContainmentEList;
import org.velneza.model.screens.IModelInternalEObject;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.ScreensPackage;
import org.velneza.model.screens.components.IContainer;
import org.velneza.model.screens.components.Shape;
import org.velneza.model.visitors.IUCElementVisitor;

public class ScreenImpl extends EObjectImpl implements Screen {
	
	

	
	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#accept(org.velneza.model.visitors.IUCElementVisitor, java.lang.Object)
	 */
	public void accept(IUCElementVisitor visitor, Object data) {
		visitor.visit(this, data);
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#childrenAccept(org.velneza.model.visitors.IUCElementVisitor, java.lang.Object)
	 */
	public void childrenAccept(IUCElementVisitor visitor, Object object) {
		// getChildren returns a new empty list, so this loop makes no visitor calls.
		for (IUCElement element : getChildren()) {
			element.accept(visitor, object);
		}
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#exists()
	 */
	public boolean exists() {
		return getUnderlyingResource().exists();
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getAncestor(org.velneza.model.UCElementType)
	 */
	public IUCElement getAncestor(UCElementType ancestorType) {
		// Climbs the adapter chain recursively and returns the nearest ancestor of the requested
		// type, or null once an element has no parent.
		if (getParent() != null) {
			if (getParent().getElementType() == ancestorType) {
				return getParent();
			}
			return getParent().getAncestor(ancestorType);
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getChildren()
	 */
	public Collection<IUCElement> getChildren() {
		return new ArrayList<IUCElement>();
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getUnderlyingResource()
	 */
	public IResource getUnderlyingResource() {
		return resource;
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#setCorrespondingResource(org.eclipse.core.resources.IResource)
	 */
	public void setCorrespondingResource(IResource resource) {
		this.resource = resource;
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getElementName()
	 */
	public String getElementName() {
		return getName();
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getElementType()
	 */
	public UCElementType getElementType() {
		return UCElementType.Screen;
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getParent()
	 */
	public IUCElement getParent() {
		// The parent is whatever IUCElement the platform adapts the backing file's container to.
		// It needs setCorrespondingResource to have run first, because the resource field is read
		// directly.
		return (IUCElement) getUnderlyingResource().getParent().getAdapter(IUCElement.class);
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getPath()
	 */
	public IPath getPath() {
		return getCorrespondingResource().getProjectRelativePath();
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getProblems()
	 */
	public IMarker[] getProblems() throws CoreException {
		return getUnderlyingResource().findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getUCProject()
	 */
	public IUCProject getUCProject() {
		return (IUCProject) getUnderlyingResource().getProject().getAdapter(IUCProject.class);
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IUCElement#getCorrespondingResource()
	 */
	public IResource getCorrespondingResource() {
		return getUnderlyingResource();
	}
	
	public Object getAdapter(Class adapter) {
		// Delegates to the platform adapter manager, so any adapter factory registered for this
		// type answers here.
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}

	/**
	 * The cached value of the '{@link #getShapes() <em>Shapes</em>}' containment reference list.
	 *
	 */
	protected EList shapes = null;

	/**
	 * The cached value of the '{@link #getLayers() <em>Layers</em>}' containment reference list.
	 *
	 */
	protected EList layers = null;

	/**
	 * The default value of the '{@link #getImagePath() <em>Image Path</em>}' attribute.
	 */
	protected static final String IMAGE_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getImagePath() <em>Image Path</em>}' attribute.
	 */
	protected String imagePath = IMAGE_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * Backing .scr file set by setCorrespondingResource; every workspace-related method reads it
	 * through getUnderlyingResource.
	 */
	private IResource resource;
	
	/**
	 * Cached by getScreenFolder after the first lookup that succeeds. While no ScreenFolder
	 * ancestor is found it stays null, and the lookup runs again on the next call.
	 */
	private ScreenFolder screenFolder;

	/**
	 * Image file stamp recorded at the last successful load. It starts at 0, so the first call on
	 * a file with a positive stamp loads the image.
	 */
	private long modificationStamp = 0;
	/**
	 * SWT image owned by this screen; getImage disposes the previous one when it replaces it.
	 */
	private Image image;
	
	private IUCWorkbenchModelFile file;


	
	protected ScreenImpl() {
		super();

	}

	@Override
	protected EClass eStaticClass() {
		return ScreensPackage.Literals.SCREEN;
	}
	
	public EList getLayers() {
		if (layers == null) {
			// Containment list of CommentLayer children under feature ID 1, created on first
			// access.
			layers = new EObjectContainmentEList(CommentLayer.class, this,
					1);
		}
		return layers;
	}
	
	public EList getShapes() {
		if (shapes == null){
			// Shapes are contained under feature ID 0; addShape uses the add result from this list
			// to decide whether to link the shape.
			shapes = new EUniqueObjectContainmentEList(Shape.class, this, 0);
		}
		return shapes;
	}
	
	public String getImagePath() {
		return imagePath;
	}
	
	public void setImagePath(String newImagePath) {
		String oldImagePath = imagePath;
		imagePath = newImagePath;
		// Listeners receive feature ID 2 with the old and new values; the notification is built
		// only when some adapter is attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldImagePath, imagePath));
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldName, name));
	}
	
	public boolean addShape(Shape newShape) {
		// Parent and screen links are set only when the list accepted the shape. A rejected add
		// leaves the shape unchanged and returns false.
		boolean result = getShapes().add(newShape);
		if (result) {
			newShape.setParent(this);
			newShape.setScreen(this);
			return true;
		}
		return false;
	}
	
	public boolean removeShape(Shape shape) {
		return getShapes().remove(shape);
	}
	
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			// EMF calls this when a contained child leaves. The child is dropped from the matching
			// list for ID 0 or 1, and its notification is chained into msgs.
			return ((InternalEList)getShapes()).basicRemove(otherEnd, msgs);
		case 1:
			return ((InternalEList)getLayers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getShapes();
		case 1:
			return getLayers();
		case 2:
			return getImagePath();
		case 3:
			return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			getShapes().clear();
			getShapes().addAll((Collection)newValue);
			return;
		case 1:
			getLayers().clear();
			getLayers().addAll((Collection)newValue);
			return;
		case 2:
			setImagePath((String)newValue);
			return;
		case 3:
			setName((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}
	
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getShapes().clear();
			return;
		case 1:
			getLayers().clear();
			return;
		case 2:
			setImagePath(IMAGE_PATH_EDEFAULT);
			return;
		case 3:
			setName(NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}
	
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return shapes != null && !shapes.isEmpty();
		case 1:
			return layers != null && !layers.isEmpty();
		case 2:
			// With a null default this reduces to imagePath != null, so any non-null path, even an
			// empty one, counts as set.
			return IMAGE_PATH_EDEFAULT == null ? imagePath != null : !IMAGE_PATH_EDEFAULT.equals(imagePath);
		case 3:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}
	
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		// Maps feature IDs between Screen and its IContainer view. Shapes keep ID 0 in both, every
		// other ID is absent from IContainer, and InternalEObject and IModelInternalEObject
		// contribute no features. eDerivedStructuralFeatureID below applies the same mapping in
		// reverse.
		if (baseClass == IContainer.class) {
			switch (derivedFeatureID) {
			case 0: return 0;
			default: return -1;
			}
		}
		if (baseClass == InternalEObject.class) {
			return -1;
		}
		if (baseClass == IModelInternalEObject.class) {
			return -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}
	
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == IContainer.class) {
			switch (baseFeatureID) {
			case 0: return 0;
			default: return -1;
			}
		}
		if (baseClass == InternalEObject.class) {
			return -1;
		}
		if (baseClass == IModelInternalEObject.class) {
			return -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
	
	public String toString() {
		if (eIsProxy())	return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (imagePath: ");
		result.append(imagePath);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}
	
	public static Screen parseScreenDataFile(IFile file) throws CoreException {
		System.out.println("FDSFDSF");
		// Returns null when the project does not adapt to IUCProject; otherwise it either returns
		// a screen or throws a CoreException.
		IUCProject project = (IUCProject) file.getProject().getAdapter(IUCProject.class);
		
		if(project != null) {
			try {
				// A null resource, an empty content list, or a first root that is not a Screen
				// each raise a CoreException naming the file; IO failures are wrapped the same
				// way.
				Resource modelResource = project.getEMFResourceManager().loadResource(file);
				if (modelResource == null) {
					throw VelneZaPlugin.createCoreException("File '" + file.getFullPath() + "' couldn't be loaded");
				}
				if (modelResource.getContents().size() > 0) {
					Object scr = modelResource.getContents().get(0);
					// TODO replace by IScreen
					if (scr instanceof Screen) {
						Screen result = (Screen) scr;
						// The file is bound before linking, so workspace methods such as getParent
						// and getImageFile work on the returned screen.
						result.setCorrespondingResource(file);
						setAncestorsToChildren(scr, result);
						return result;		
					} else {
						throw VelneZaPlugin.createCoreException("File '" + file.getFullPath() + "' doesn't contain a proper screen definition");
					}
				} else {
					throw VelneZaPlugin.createCoreException("File '" + file.getFullPath() + "' seems to be empty");
				}
				
			} catch (IOException e) {
				throw VelneZaPlugin.createCoreException(e);
			}
		}
		return null;
	}
	
	private static void setAncestorsToChildren(Object parent, Screen screen) {
		// Depth-first: each shape of a container gets that container as parent and the root screen
		// as screen, and shapes that are containers themselves recurse. Any non-IContainer object
		// ends the descent.
		if (parent instanceof IContainer) {
			for (Object o : ((IContainer) parent).getShapes()) {

				((Shape) o).setParent(parent);
				((Shape) o).setScreen(screen);
				
				setAncestorsToChildren(o, screen);
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.screens.Screen#getImageFile()
	 */
	public IFile getImageFile() {
		// Resolves imagePath relative to the screen folder, matching the folder-relative path the
		// definition creator writes; it needs a ScreenFolder ancestor.
		return getScreenFolder().getFile(getImagePath());
	}

	public Image getImage() {
		IFile file= getImageFile();
		if(file != null && file.exists()) {
			
			// Reloads only when the file's stamp is greater than the recorded one. For example, a
			// stamp of 12 after a recorded 10 reloads the image, while 10 again returns the cached
			// image.
			if (file.getModificationStamp() > modificationStamp) {
				try {
					// Syncs the file with the file system before reading, so getContents sees the
					// current bytes.
					file.refreshLocal(IResource.DEPTH_ZERO, null);
					InputStream contents = file.getContents();
					try {
						// A null device makes SWT use the current display. The old image is
						// disposed only after the new one has decoded, so a failed decode keeps
						// the previous image.
						Image newImage = new Image(null, contents);
						if (image != null && !image.isDisposed()) {
							image.dispose();
						}
						image = newImage;
					} finally {
						try {
							contents.close();
						} catch (IOException e) {
							// nothing more to do once the stream has been read
						}
					}
					// The stamp is recorded only after a successful load, so a logged
					// CoreException leads to another attempt on the next call.
					modificationStamp = file.getModificationStamp(); 
				} catch (CoreException e) {
					VelneZaPlugin.log(e);
				}
			}
		}
		return image;
	}

	public ScreenFolder getScreenFolder() {
		
		if(screenFolder == null) {
			// Only an actual ScreenFolder instance is cached; any other element of that type
			// leaves the field null.
			IUCElement element = getAncestor(UCElementType.ScreenFolder);
			if (element != null
					&& element instanceof ScreenFolder) {
				screenFolder = (ScreenFolder) element;
			}
		}
		
		return screenFolder;
	}
	
	public Set<String> getAliases() {
		// Builds a fresh set on each call, holding the name when one is set and otherwise empty.
		Set<String> aliases = new HashSet<String>();
		if(getName() != null)
			aliases.add(getName());
		return aliases;
	}

	/* (non-Javadoc)
	 * @see org.velneza.model.IFileModel#setFile(org.velneza.model.IUCWorkbenchModelFile)
	 */
	public void setFile(IUCWorkbenchModelFile file) {
		this.file = file;
	}
	
	/* (non-Javadoc)
	 * @see org.velneza.model.IModelElement#getID()
	 */
	public String getID() {
		// The name doubles as the identifier, so it is null until a name is set.
		return getName();
	}

	public Object eGetDefault(int featureID) {
		switch (featureID) {
		case 0:
			return getShapes();
		case 1:
			return getLayers();
		case 2:
			return IMAGE_PATH_EDEFAULT;
		case 3:
			return NAME_EDEFAULT;
		}
		return null;
	}

	/**
	 * Links every shape, including nested ones, to its container and to this screen, as happens
	 * after parsing.
	 */
	public void init() {
		// set references to shapes
		setAncestorsToChildren(this, this);
	}

	

}
