package org.velneza.model.screens.components.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.velneza.model.screens.IAttribute;
import org.velneza.model.screens.IModelInternalEObject;
import org.velneza.model.screens.components.Button;
import org.velneza.model.screens.components.CheckBox;
import org.velneza.model.screens.components.ComboBox;
import org.velneza.model.screens.components.Component;
import org.velneza.model.screens.components.ComponentsPackage;
import org.velneza.model.screens.components.Edit;
import org.velneza.model.screens.components.Elipse;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.HyperLink;
import org.velneza.model.screens.components.IContainer;
import org.velneza.model.screens.components.ILabeled;
import org.velneza.model.screens.components.Image;
import org.velneza.model.screens.components.ListView;
import org.velneza.model.screens.components.MultiGroup;
import org.velneza.model.screens.components.RadioButton;
import org.velneza.model.screens.components.Rectangle;
import org.velneza.model.screens.components.Shape;
import org.velneza.model.screens.components.StaticText;
import org.velneza.model.screens.components.Triangle;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see org.velneza.model.screens.components.ComponentsPackage
 * @generated
 */
public class ComponentsAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  protected static ComponentsPackage modelPackage;

  /**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public ComponentsAdapterFactory() {
		if (modelPackage == null) {
      modelPackage = ComponentsPackage.eINSTANCE;
		}
	}

  /**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
  @Override
  public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
      return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

  /**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  protected ComponentsSwitch modelSwitch =
    new ComponentsSwitch() {
      @Override
			public Object caseButton(Button object) {
				return createButtonAdapter();
			}
      @Override
			public Object caseCheckBox(CheckBox object) {
				return createCheckBoxAdapter();
			}
      @Override
			public Object caseComboBox(ComboBox object) {
				return createComboBoxAdapter();
			}
      @Override
			public Object caseComponent(Component object) {
				return createComponentAdapter();
			}
      @Override
			public Object caseEdit(Edit object) {
				return createEditAdapter();
			}
      @Override
			public Object caseElipse(Elipse object) {
				return createElipseAdapter();
			}
      @Override
			public Object caseGroup(Group object) {
				return createGroupAdapter();
			}
      @Override
			public Object caseHyperLink(HyperLink object) {
				return createHyperLinkAdapter();
			}
      @Override
			public Object caseIContainer(IContainer object) {
				return createIContainerAdapter();
			}
      @Override
			public Object caseILabeled(ILabeled object) {
				return createILabeledAdapter();
			}
      @Override
			public Object caseImage(Image object) {
				return createImageAdapter();
			}
      @Override
			public Object caseListView(ListView object) {
				return createListViewAdapter();
			}
      @Override
			public Object caseMultiGroup(MultiGroup object) {
				return createMultiGroupAdapter();
			}
      @Override
			public Object caseRadioButton(RadioButton object) {
				return createRadioButtonAdapter();
			}
      @Override
			public Object caseRectangle(Rectangle object) {
				return createRectangleAdapter();
			}
      @Override
			public Object caseShape(Shape object) {
				return createShapeAdapter();
			}
      @Override
			public Object caseStaticText(StaticText object) {
				return createStaticTextAdapter();
			}
      @Override
			public Object caseTriangle(Triangle object) {
				return createTriangleAdapter();
			}
      @Override
			public Object caseInternalEObject(InternalEObject object) {
				return createInternalEObjectAdapter();
			}
      @Override
			public Object caseIModelInternalEObject(IModelInternalEObject object) {
				return createIModelInternalEObjectAdapter();
			}
      @Override
			public Object caseIAttribute(IAttribute object) {
				return createIAttributeAdapter();
			}
      @Override
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
  @Override
  public Adapter createAdapter(Notifier target) {
    return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.Button <em>Button</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.Button
	 * @generated
	 */
	public Adapter createButtonAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.CheckBox <em>Check Box</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.CheckBox
	 * @generated
	 */
	public Adapter createCheckBoxAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.ComboBox <em>Combo Box</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.ComboBox
	 * @generated
	 */
	public Adapter createComboBoxAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.Component <em>Component</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.Component
	 * @generated
	 */
	public Adapter createComponentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.Edit <em>Edit</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.Edit
	 * @generated
	 */
	public Adapter createEditAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.Elipse <em>Elipse</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.Elipse
	 * @generated
	 */
	public Adapter createElipseAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.Group <em>Group</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.Group
	 * @generated
	 */
	public Adapter createGroupAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.HyperLink <em>Hyper Link</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.HyperLink
	 * @generated
	 */
	public Adapter createHyperLinkAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.IContainer <em>IContainer</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.IContainer
	 * @generated
	 */
	public Adapter createIContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.ILabeled <em>ILabeled</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.ILabeled
	 * @generated
	 */
	public Adapter createILabeledAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.Image <em>Image</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.Image
	 * @generated
	 */
	public Adapter createImageAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.ListView <em>List View</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.ListView
	 * @generated
	 */
	public Adapter createListViewAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.MultiGroup <em>Multi Group</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.MultiGroup
	 * @generated
	 */
	public Adapter createMultiGroupAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.RadioButton <em>Radio Button</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.RadioButton
	 * @generated
	 */
	public Adapter createRadioButtonAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.Rectangle <em>Rectangle</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.Rectangle
	 * @generated
	 */
	public Adapter createRectangleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.Shape <em>Shape</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.Shape
	 * @generated
	 */
	public Adapter createShapeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.StaticText <em>Static Text</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.StaticText
	 * @generated
	 */
	public Adapter createStaticTextAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.components.Triangle <em>Triangle</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.components.Triangle
	 * @generated
	 */
	public Adapter createTriangleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.InternalEObject <em>Internal EObject</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.InternalEObject
	 * @generated
	 */
	public Adapter createInternalEObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.IModelInternalEObject <em>IModel Internal EObject</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.IModelInternalEObject
	 * @generated
	 */
	public Adapter createIModelInternalEObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.velneza.model.screens.IAttribute <em>IAttribute</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.velneza.model.screens.IAttribute
	 * @generated
	 */
	public Adapter createIAttributeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //ComponentsAdapterFactory
