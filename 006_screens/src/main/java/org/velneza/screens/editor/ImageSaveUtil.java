/*
 * Paints the root figure of a GEF viewer into an SWT image sized to the printable layers, writes
 * it as an image file beside the screen's model file, and records the image file name on the
 * Screen. createScreenshot does the painting, saveImage encodes the image through ImageLoader, and
 * the two name helpers build the output name by swapping the model file's extension for one that
 * matches the SWT format. The graphics, GC and image are created in that order and disposed in the
 * finally block, whether or not the save succeeds.
 */
package org.velneza.screens.editor;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.URI;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Display;
import org.velneza.VelneZaPlugin;
import org.velneza.model.screens.Screen;

/**
 * A utility class to save the contents of a graphical viewer to an image file.
 */
public class ImageSaveUtil {
	
	/**
	 * Returns true only when painting, writing and setting the image path all finish; any
	 * exception is logged and gives false, and because setImagePath runs last, a failed write
	 * leaves the screen's image path unchanged.
	 */
	public static boolean createScreenshot(URI fileURI, int format,
			GraphicalViewer viewer, Screen screen) {
		SWTGraphics g = null;
		GC gc = null;
		Image image = null;
		try {
			ScalableFreeformRootEditPart rootEP = (ScalableFreeformRootEditPart) viewer
					.getContents().getRoot();

			LayerManager mgr = (LayerManager) viewer.getEditPartRegistry().get(
					LayerManager.ID);

			IFigure printableLayers = mgr.getLayer(LayerConstants.PRINTABLE_LAYERS);

			// The image takes the printable layers' size, so an 800x600 layer gives an 800x600
			// image; a zero width or height makes the SWT Image constructor throw, and the catch
			// below turns that into false.
			Rectangle rect = printableLayers.getBounds();
			Viewport viewport = (Viewport) rootEP.getFigure();
			
			int width = rect.width;
			int height = rect.height;
			
			image = new Image(Display.getDefault(), width, height);
			gc = new GC(image);
			g = new SWTGraphics(gc);
			viewport.paint(g);

			saveImage(fileURI, format, image);
			
			String imagePath = createImageFileName(fileURI, format);
			screen.setImagePath(imagePath);
		} catch (Exception e) {
			VelneZaPlugin.log(e);
			return false;
		} finally {
			// Disposed in reverse order of creation, so the graphics wrapper is released before
			// the GC it draws through, and the GC before the image it draws on.
			if (g != null) {
				g.dispose();
			}
			if (gc != null) {
				gc.dispose();
			}
			if (image != null) {
				image.dispose();
			}
		}
		return true;
	}

	private static void saveImage(URI fileURI, int format, Image image) {
		ImageLoader imageLoader = new ImageLoader();
		// The image is saved as a single frame of image data.
		imageLoader.data = new ImageData[] { image.getImageData() };
		String imageFilePath = createImageFilePath(fileURI, format);
		imageLoader.save(imageFilePath, format);
	}

	/**
	 * Maps the five SWT image format constants to file extensions; any other value gives null.
	 */
	private static String getImageFileExtension(int format) {
		if (format == SWT.IMAGE_BMP) {
			return "bmp";
		} else if (format == SWT.IMAGE_GIF) {
			return "gif";
		} else if (format == SWT.IMAGE_ICO) {
			return "ico";
		} else if (format == SWT.IMAGE_JPEG) {
			return "jpg";
		} else if (format == SWT.IMAGE_PNG) {
			return "png";
		}
		return null;
	}

	private static String createImageFilePath(URI fileURI, int format) {
		String screenPathName = fileURI.toFileString();
		return changeFileExtensions(screenPathName, format);
	}

	/**
	 * Only the last URI segment is used, so the stored path is a bare file name, while
	 * createImageFilePath keeps the full file-system path for writing.
	 */
	private static String createImageFileName(URI fileURI, int format) {
		String screenFileName = fileURI.lastSegment();
		return changeFileExtensions(screenFileName, format);
	}

	/**
	 * Keeps everything up to and including the last dot and appends the extension, so
	 * "login.screen" with SWT.IMAGE_JPEG becomes "login.jpg"; a name with no dot gives -1,
	 * substring(0, 0) is empty, and the result is just "jpg".
	 */
	private static String changeFileExtensions(String path, int format) {
		int extensionIndex = path.lastIndexOf(".");

		String filePath = path.substring(0, extensionIndex + 1);

		filePath = filePath + getImageFileExtension(format);
		
		return filePath;
	}
}
