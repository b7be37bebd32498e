/*
 * Supplies labels and icons for workbench tree elements: file names are replaced with names taken
 * from their models, and problem resources get an error overlay. getText reaches a file's model
 * through its IUCWorkbenchModelFile adapter and picks a name by element type, falling back to the
 * file name, while virtual folders use their own name. getImage overlays an error mark on
 * resources with problem markers anywhere beneath them, caching one overlay per base descriptor,
 * and gives virtual folders fixed icons from a private registry. dispose releases both the
 * registry and the cached overlays.
 */
package org.velneza.ui.views;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.velneza.VelneZaPlugin;
import org.velneza.model.IFileModel;
import org.velneza.model.IUCElement;
import org.velneza.model.IUCWorkbenchModelFile;
import org.velneza.model.actor.IActor;
import org.velneza.model.iobj.IInformationObject;
import org.velneza.model.screens.Screen;
import org.velneza.model.usecase.IUseCase;
import org.velneza.ui.VelneZaUIPlugin;
import org.velneza.ui.decorators.VelneZaImageDescriptor;

public class VelneZaDecoratingLabelProvider extends DecoratingLabelProvider{
	//will contain our Image registry - might be helpful to have it here
	private ImageRegistry imageRegistry;
	// error-overlay images, one per base descriptor, released in dispose
	private Map<ImageDescriptor, Image> errorImages = new HashMap<ImageDescriptor, Image>();
	
	
	public  VelneZaDecoratingLabelProvider(ILabelProvider provider, ILabelDecorator decorator) {
		super(provider, decorator);
		// getImage looks icons up by these same keys ("users", "actors", "iObjects"), so renaming
		// a key here leaves the matching virtual folder with the default image.
		imageRegistry = new ImageRegistry();
		imageRegistry.put("users", 
				VelneZaUIPlugin.getImageDescriptor("icons/full/cview16/ucs.gif"));
		imageRegistry.put("actors", 
				VelneZaUIPlugin.getImageDescriptor("icons/full/cview16/actors.gif"));
		imageRegistry.put("iObjects", 
				VelneZaUIPlugin.getImageDescriptor("icons/full/cview16/iobjs.gif"));
	}
	
	@Override
	public String getText(Object element) {
		//handle special case for the file
		if (element instanceof IFile) {
			IFile file = (IFile) element;
			IUCElement modelFileElement = file.getAdapter(IUCElement.class);
			if (modelFileElement instanceof IUCWorkbenchModelFile) {
				IFileModel fileModel = ((IUCWorkbenchModelFile) modelFileElement).getCorrespondingModel();
				if (fileModel != null ) {
					// get the suggested name
					String name = null;
					// Each cast relies on the element type matching the model's concrete type; for
					// example, a UseCase with ID "UC1" and title "Login" yields "UC1: Login", and
					// unlisted types leave name null.
					switch (fileModel.getElementType()) {
						case Actor: {
							IActor act = (IActor) fileModel;
							name = act.getName();
							break;	
						}
						case UseCase: {
							IUseCase uc = (IUseCase) fileModel;
							//in case of usecase we will use title
							name = uc.getID() + ": " + uc.getTitle();
							break;	
						}
						case InformationObject: {
							IInformationObject io = (IInformationObject) fileModel;
							name = io.getName();
							break;	
						}
						case Screen: {
							Screen screen = (Screen) fileModel;
							name = screen.getName();
							break;	
						}
						default:
							break;
					}
					//maybe build in additional search attributes?
					if (name != null && name.length() != 0) {
						return name;
					} else {
						return file.getName();
					}
				} //if fileMode != null
			}
		} else if (element instanceof IUCVirtualFolder) {
			IUCVirtualFolder folder = (IUCVirtualFolder) element;
			return folder.getName();
		}
		return super.getText(element);
	}
	
	@Override
	public Image getImage(Object element) {
		if (element instanceof IResource) {
			IResource resource= (IResource)element;
			try {
				if (!resource.exists())
					return super.getImage(element);
				if ((resource instanceof IProject) && !((IProject)resource).isOpen())
					return super.getImage(element);
				// includeSubtypes plus DEPTH_INFINITE means a folder or project gets the overlay
				// when any descendant carries a problem-type marker, whatever its severity.
				IMarker[] markers = resource.findMarkers(IMarker.PROBLEM, true,
						IResource.DEPTH_INFINITE);
				if (markers == null || markers.length == 0)
					return super.getImage(element);
				IWorkbenchAdapter adapter = getAdapter(element);
				if (adapter != null) {
					ImageDescriptor descriptor = adapter.getImageDescriptor(element);
					if (descriptor != null) {				
						// Keyed on the base descriptor, so each distinct icon gets one overlay
						// image that is built once and reused; these images are owned here and
						// freed in dispose.
						Image image = errorImages.get(descriptor);
						if (image == null) {
							VelneZaImageDescriptor desc = 
								new VelneZaImageDescriptor(descriptor, "icons/full/ovr16/error_co.gif");
							image = desc.createImage();
							errorImages.put(descriptor, image);
						}
						return image;
					}
				}
			}
			catch (CoreException e) {
				// After logging, control falls through to super.getImage, so a marker lookup
				// failure shows the plain icon.
				VelneZaPlugin.log(e);
			}
		} else if (element instanceof IUCVirtualFolder) {
			//we should always return some image for our virtual folders
			if (element instanceof IUCVirtualFolder) {
				// Virtual folder classes not listed here fall through to super.getImage.
				if (element instanceof UseCasesVirtualFolder) {
					return imageRegistry.get("users");
				} else if (element instanceof ActorsVirtualFolder) {
					return imageRegistry.get("actors");
				} else if (element instanceof InformationObjectsVirtualFolder) {
					return imageRegistry.get("iObjects");
				}
			}
		}
		return super.getImage(element);
	}
	
	//
	// A convenience method for accessing a workbench adapter for an object.
	// @param o the object being queried
	// @return an <code>IWorkbenchAdapter</code> or <code>null</code> if the
	// object is not adaptable
	//
	protected final IWorkbenchAdapter getAdapter(Object o) {
		// A null return makes getImage skip the overlay and show the plain icon.
		if (!(o instanceof IAdaptable))
			return null;
		return ((IAdaptable) o).getAdapter(IWorkbenchAdapter.class);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.BaseLabelProvider#dispose()
	 */
	@Override
	public void dispose() {
		imageRegistry.dispose();
		// The overlay images were created by this provider, not taken from a registry, so they
		// must be disposed here to free their system resources.
		for (Image image : errorImages.values()) {
			image.dispose();
		}
		errorImages.clear();
		super.dispose();
	}
	

}
