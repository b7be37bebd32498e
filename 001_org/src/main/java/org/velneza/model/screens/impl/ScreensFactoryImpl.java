/*
 * EMF factory for the screens package that builds Comment, CommentLayer, Key and Screen objects.
 * init prefers a factory already registered for the package namespace URI and falls back to a new
 * instance. create dispatches on the classifier ID to the matching create method.
 */
package org.velneza.model.screens.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.velneza.model.screens.Comment;
import org.velneza.model.screens.CommentLayer;
import org.velneza.model.screens.Key;
import org.velneza.model.screens.Screen;
import org.velneza.model.screens.ScreensFactory;
import org.velneza.model.screens.ScreensPackage;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ScreensFactoryImpl extends EFactoryImpl implements ScreensFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static ScreensFactory init() {
		try {
			// Looks the factory up by namespace URI. Any exception is logged through EcorePlugin,
			// and a fresh factory is built instead, just as when nothing is registered.
			ScreensFactory theScreensFactory = (ScreensFactory)EPackage.Registry.INSTANCE.getEFactory("http:///org/velneza/model/screens.ecore"); 
			if (theScreensFactory != null) {
				return theScreensFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ScreensFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public ScreensFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// Classifier IDs 0, 1, 4 and 5 are the only ones instantiated here. Any other ID, such as
		// 2 or 3, raises an IllegalArgumentException that names the class.
		switch (eClass.getClassifierID()) {
			case 0: return createComment();
			case 1: return createCommentLayer();
			case 4: return createKey();
			case 5: return createScreen();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Comment createComment() {
		CommentImpl comment = new CommentImpl();
		return comment;
	}

	public CommentLayer createCommentLayer() {
		CommentLayerImpl commentLayer = new CommentLayerImpl();
		return commentLayer;
	}

	public Key createKey() {
		KeyImpl key = new KeyImpl();
		return key;
	}

	public Screen createScreen() {
		ScreenImpl screen = new ScreenImpl();
		return screen;
	}

	public ScreensPackage getScreensPackage() {
		// Casts the package bound to this factory; the cast holds only when the factory was
		// created for the screens package.
		return (ScreensPackage)getEPackage();
	}

	public static ScreensPackage getPackage() {
		return ScreensPackage.eINSTANCE;
	}

} //ScreensFactoryImpl
