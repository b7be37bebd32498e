/*
 * Builds a screen model in memory, prints part of it, and saves it as XMI to a file named
 * modelout.ecore in the working directory. It creates a screen with two comment layers, the first
 * holding four comments. It adds components to two groups and nests the second group inside the
 * first. The first group and one further edit are then placed on the screen. The screen becomes
 * the resource's root, and the resource is written in UTF-8.
 */
package org.velneza.screens;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.velneza.model.screens.Comment;
import org.velneza.model.screens.CommentLayer;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.ScreensFactory;
import org.velneza.model.screens.ScreensPackage;
import org.velneza.model.screens.components.Button;
import org.velneza.model.screens.components.Component;
import org.velneza.model.screens.components.ComponentsFactory;
import org.velneza.model.screens.components.Edit;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.Image;

public class Test {

	/**
	 * getShapes is used as a raw list in the loop below, which is why the unchecked warning is
	 * suppressed.
	 */
	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		// Reading eINSTANCE makes the EMF package initialize before any model object is created.
		ScreensPackage screensPackage = ScreensPackage.eINSTANCE;
		ScreensFactory esFactory = ScreensFactory.eINSTANCE;
		ComponentsFactory componentsFactory = ComponentsFactory.eINSTANCE;
		
		
		Screen screen = esFactory.createScreen();
		CommentLayer commentLayer1 = esFactory.createCommentLayer();
		CommentLayer commentLayer2 = esFactory.createCommentLayer();
		Group group1 = componentsFactory.createGroup();
		Group group2 = componentsFactory.createGroup();
		Comment comment1 = esFactory.createComment();
		Comment comment2 = esFactory.createComment();
		Comment comment3 = esFactory.createComment();
		Comment comment4 = esFactory.createComment();
		Button c1 = componentsFactory.createButton();
		Button c2 = componentsFactory.createButton();
		Edit c3 = componentsFactory.createEdit();
		Button c4 = componentsFactory.createButton();
		Edit c5 = componentsFactory.createEdit();
		Image image1 = componentsFactory.createImage();
		
		screen.setName("laksldka");
		commentLayer1.setName("First Comment Layer");
		screen.getLayers().add(commentLayer1);
		commentLayer2.setName("Second Comment Layer");
		screen.getLayers().add(commentLayer2);
		
		// Comments are added to the first layer only, so the second layer is saved empty.
		commentLayer1.getComments().add(comment1);
		commentLayer1.getComments().add(comment2);
		commentLayer1.getComments().add(comment3);
		commentLayer1.getComments().add(comment4);
		
		comment1.setName("Comment1");
		comment2.setName("Comment2");
		comment3.setName("Comment3");
		comment4.setName("Comment4");
		
		group1.setName("group 1");
		group2.setName("group 2");
		c1.setName("c1");
		c2.setName("c2");
		c3.setName("c2"); //equal to c2
		c4.setName("C7");
		c5.setName("c5");
		
		
		// addShape reports refusal through its boolean result; each refusal only prints a marker
		// and the program continues.
		if (!group1.addShape(c1)) {
			System.out.println("Bla2");
		}
		if (!group2.addShape(c2)) {
			System.out.println("Bla2");
		}
		if (!group2.addShape(c3)) {
			System.out.println("Bla3");
		}
		if (!group1.addShape(c4)) {
			System.out.println("Bla4");
		}
		if (!group1.addShape(image1)) {
			System.out.println("Bla4");
		}
		// group2 already holds c2 and c3 at this point, so they move into group1 along with it.
		group1.addShape(group2);
		
		screen.addShape(group1);
		screen.addShape(c5);
		
		
		HashMap<String, Component> map = new HashMap<String, Component>();
		map.put("c1", c1);
		map.put("c1", c2);
		map.put("c1", c3);
		
		
		// Only group1's direct children are printed; the contents of group2 are not listed.
		for (Object shape : group1.getShapes()) {
			System.out.println(shape);
		}
		
		// A relative file URI is resolved against the process working directory when the resource
		// is saved.
		URI fileURI = URI.createFileURI("modelout.ecore");
		XMIResource resource = (XMIResource) new XMIResourceFactoryImpl()
				.createResource(fileURI);
		resource.setEncoding("UTF-8");
		
		// The screen becomes the resource's root, so everything it contains is serialized with it.
		resource.getContents().add(screen);
		
		System.out.println(resource.toString());
		System.out.println(screen.toString());
		
		
		try {
			// Saves with no options; an IOException is printed and the program ends normally.
			resource.save(Collections.EMPTY_MAP);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
