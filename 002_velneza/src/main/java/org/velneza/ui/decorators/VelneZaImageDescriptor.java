/*
 * Builds a composite icon: the base image at full size, then at most one error or warning overlay
 * in the bottom-left corner, and optionally a named overlay image in the bottom-right corner.
 * Instances are made either with an overlay name or with flags; each constructor leaves the other
 * field at its default, flags 0 or name null. The size is read lazily from the base image and
 * cached. Equality covers the base, the flags and the overlay name.
 */
package org.velneza.ui.decorators;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.velneza.ui.VelneZaUIPlugin;

public class VelneZaImageDescriptor extends CompositeImageDescriptor {

    /**
     * Flags are bit values combined with | and tested with &, so one int can carry both errors and
     * warnings.
     */
    public static final int HAS_ERRORS = 0x01;
	public static final int HAS_WARNINGS = 0x04;
    private ImageDescriptor fBaseImage;
    private int fFlags;
    private Point fSize;
    private String overlayName;

    public VelneZaImageDescriptor(Image baseImage, String overlayName) {
    	setBaseImage(ImageDescriptor.createFromImage(baseImage));
    	setOverlayName(overlayName);
    }

    public VelneZaImageDescriptor(ImageDescriptor baseDescriptor, String overlayName) {
    	setBaseImage(baseDescriptor);
    	setOverlayName(overlayName);
    }
    
    public VelneZaImageDescriptor(ImageDescriptor baseImage, int flags) {
        setBaseImage(baseImage);
        setFlags(flags);
    }

    protected Point getSize() {
        // The size is computed once from the base image data; a later setBaseImage does not update
        // the cached size.
        if (fSize == null) {
                ImageData data= getBaseImage().getImageData();
                setSize(new Point(data.width, data.height));
        }
        return fSize;
    }

    /**
     * Base image, flags and overlayName are compared; overlayName plays no part in hashCode.
     */
    public boolean equals(Object object) {
        if (!(object instanceof VelneZaImageDescriptor))
            return false;

        VelneZaImageDescriptor other= (VelneZaImageDescriptor) object;
        // The overlay names are compared null-safely: two null names are equal, and a null name
        // never equals a non-null one.
        return (getBaseImage().equals(other.getBaseImage()) && getFlags() == other.getFlags()
                && (getOverlayName() == null ? other.getOverlayName() == null
                        : getOverlayName().equals(other.getOverlayName())));
    }

    public int hashCode() {
        // OR-ing the flags into the base hash keeps equal descriptors at equal hashes, because
        // equal ones share the base and the flags.
        return getBaseImage().hashCode() | getFlags();
    }

    protected void drawCompositeImage(int width, int height) {
        
        ImageData bg = getBaseImage().getImageData();
        // When the base data is unavailable, the JFace default image data is drawn instead.
        if (bg == null)
            bg= DEFAULT_IMAGE_DATA;

        drawImage(bg, 0, 0);

        drawOverlays();
    }

    
    protected void drawOverlays() {
        int flags= getFlags();
        ImageData data= null;
        int x= 0;
        int y= 0;

        // Errors take precedence: with both bits set (flags 0x05) only the error overlay is drawn.
        if ((flags & HAS_ERRORS) != 0) {
        	y = getSize().y;
        	data = VelneZaUIPlugin.getImageDescriptor("icons/full/ovr16/error_co.gif").getImageData();
            // Subtracting the overlay height lines its bottom up with the base image's bottom; a
            // 16-pixel base and a 7-pixel overlay give y 9.
            y -= data.height;
            drawImage(data, 0, y);
        } else if ((flags & HAS_WARNINGS) != 0) {
        	y = getSize().y;
        	data = VelneZaUIPlugin.getImageDescriptor("icons/full/ovr16/warning_co.gif").getImageData();
            y -= data.height;
            drawImage(data, 0, y);
        }
        // The overlay name is an image path passed to getImageDescriptor, like the error and
        // warning icons; it is drawn bottom-right, so a 16x16 base and an 8x8 overlay give x 8 and
        // y 8.
        if(getOverlayName() != null) {
        	y = getSize().y;
        	x = getSize().x;
        	data = VelneZaUIPlugin.getImageDescriptor(getOverlayName()).getImageData();
        	y -= data.height;
            x -= data.width;
            drawImage(data, x, y);
        }
    }

    protected ImageDescriptor getBaseImage() {
        return fBaseImage;
    }

    protected void setBaseImage(ImageDescriptor baseImage) {
        fBaseImage = baseImage;
    }

    protected int getFlags() {
        return fFlags;
    }

    protected void setFlags(int flags) {
        fFlags = flags;
    }

    protected void setSize(Point size) {
        fSize = size;
    }

	public String getOverlayName() {
		return overlayName;
	}

	public void setOverlayName(String overlayName) {
		this.overlayName = overlayName;
	}
}
