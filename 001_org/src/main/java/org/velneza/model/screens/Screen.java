package org.velneza.model.screens;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Image;
import org.velneza.model.IFileModel;
import org.velneza.model.screens.components.IContainer;

/**
 * A file-backed screen that contains components and comment layers.
 */
public interface Screen extends IFileModel, IContainer, IModelInternalEObject {

   /**
    * File extension, without the dot, of files holding a screen.
    */
   final static String FILE_EXTENSION = "scr";

   /**
    * The list of layers contained within the screen.
    * 
    * @model type="org.velneza.model.screens.CommentLayer" containment="true"
    */
   EList getLayers();

   /**
    * The path to the image corresponding to this screen.
    */
   String getImagePath();

   /**
    * Stored in the model's Image Path attribute.
    */
   void setImagePath(String imagePath);

   String getName();

   void setName(String name);

   void setCorrespondingResource(IResource correspondingResource);

   IFile getImageFile();

   Image getImage();

   void init();

}
