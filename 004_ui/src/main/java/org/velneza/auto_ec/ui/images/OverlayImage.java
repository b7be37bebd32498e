/*
 * An image descriptor that draws a base image and overlay images pinned to its corners, with the
 * base image's size as the result size. Overlays are keyed by corner, and a later image for the
 * same corner replaces the earlier one. getImage builds a new Image through createImage, which
 * calls drawCompositeImage.
 */
package org.velneza.auto_ec.ui.images;

import java.util.HashMap;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

@Deprecated
public class OverlayImage extends CompositeImageDescriptor {
    
    /**
     * Corner keys for addOverlayingImage; other integer keys are stored but never drawn.
     */
    public static final int TOP_LEFT = 0;
    public static final int TOP_RIGHT = 1;
    public static final int BOTTOM_LEFT = 2;
    public static final int BOTTOM_RIGHT = 3;
    
    private Image baseImage;
    
    private Point sizeOfImage;
    
    private HashMap<Integer, Image> images = new HashMap<Integer, Image>();
    
    public OverlayImage(Image baseImage) {
        super();
        this.baseImage = baseImage;
        // The size is read once, so every overlay position is computed against the base size at
        // construction.
        this.sizeOfImage = new Point(baseImage.getImageData().width, baseImage.getImageData().height);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.resource.CompositeImageDescriptor#drawCompositeImage(int, int)
     */
    @Override
    protected void drawCompositeImage(int width, int height) {
        // The base image is drawn first so that the overlays are painted on top of it.
        drawImage(baseImage.getImageData(), 0, 0);
        for(Integer position : images.keySet()) {
            ImageData data = images.get(position).getImageData();
            switch(position) {
                case TOP_LEFT:
                    drawImage(data, 0, 0);
                    break;
                case TOP_RIGHT:
                    // Right-aligned: a base 16 wide and an overlay 7 wide give x = 9.
                    drawImage(data, sizeOfImage.x - data.width, 0);
                    break;
                case BOTTOM_LEFT:
                    drawImage(data, 0, sizeOfImage.y - data.height);
                    break;
                case BOTTOM_RIGHT:
                    drawImage(data, sizeOfImage.x - data.width, sizeOfImage.y - data.height);
                    break;
            }
        }
    }
    
    @Override
    protected Point getSize() {
        return sizeOfImage;
    }
    
    public Image getImage() {
        // Each call creates a new Image that the caller must dispose.
        return createImage();
    }
    
    public void addOverlayingImage(Integer position, Image image) {
        // The HashMap keeps one image per corner.
        images.put(position, image);
    }
    

}
