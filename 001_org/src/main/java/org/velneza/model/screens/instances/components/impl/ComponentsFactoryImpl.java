/*
 * Builds instance-model objects either directly, through one create method per type, or from an
 * EClass by switching on its classifier ID. init supplies the shared factory: it returns whatever
 * factory the package registry holds for the namespace URI, and constructs a new one only on a
 * miss or an exception. getComponentsPackage and getPackage return the package the factory belongs
 * to.
 */
package org.velneza.model.screens.instances.components.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.velneza.model.screens.instances.components.ButtonInstance;
import org.velneza.model.screens.instances.components.CheckBoxInstance;
import org.velneza.model.screens.instances.components.ComboBoxInstance;
import org.velneza.model.screens.instances.components.ComponentInstance;
import org.velneza.model.screens.instances.components.ComponentsFactory;
import org.velneza.model.screens.instances.components.ComponentsPackage;
import org.velneza.model.screens.instances.components.EditInstance;
import org.velneza.model.screens.instances.components.FrameInstance;
import org.velneza.model.screens.instances.components.GroupInstance;
import org.velneza.model.screens.instances.components.HyperLinkInstance;
import org.velneza.model.screens.instances.components.ListViewInstance;
import org.velneza.model.screens.instances.components.MultiGroupInstance;
import org.velneza.model.screens.instances.components.MultiGroupItem;
import org.velneza.model.screens.instances.components.RadioButtonInstance;
import org.velneza.model.screens.instances.components.StaticTextInstance;

public class ComponentsFactoryImpl extends EFactoryImpl implements ComponentsFactory {
  /**
   * Runs during the initializer of ComponentsFactory.eINSTANCE; each further call repeats the
   * registry lookup.
   */
  public static ComponentsFactory init () {
    try {
      // The key equals ComponentsPackage.eNS_URI, so a factory registered for that namespace takes
      // precedence over a new one.
      ComponentsFactory theComponentsFactory = (ComponentsFactory)EPackage.Registry.INSTANCE.getEFactory("http:///org/velneza/model/screens/instances/components.ecore"); 
      if (theComponentsFactory != null) {
        return theComponentsFactory;
      }
    }
    catch (Exception exception) {
      // Lookup failures, including a registered factory of another type failing the cast, are
      // logged rather than thrown, and control falls through to a new instance.
      EcorePlugin.INSTANCE.log(exception);
    }
    // Reached when no factory is registered or the lookup failed.
    return new ComponentsFactoryImpl();
  }


  /**
   * Reflective creation entry point that EMF calls, for example while loading a resource; it maps
   * the classifier ID to the typed creator, e.g. ID 9 (MULTI_GROUP_INSTANCE) yields a new
   * MultiGroupInstanceImpl.
   */
  public EObject create (EClass eClass) {
    switch (eClass.getClassifierID()) {
      case ComponentsPackage.BUTTON_INSTANCE: return (EObject)createButtonInstance();
      case ComponentsPackage.CHECK_BOX_INSTANCE: return (EObject)createCheckBoxInstance();
      case ComponentsPackage.COMBO_BOX_INSTANCE: return (EObject)createComboBoxInstance();
      case ComponentsPackage.COMPONENT_INSTANCE: return (EObject)createComponentInstance();
      case ComponentsPackage.EDIT_INSTANCE: return (EObject)createEditInstance();
      case ComponentsPackage.FRAME_INSTANCE: return (EObject)createFrameInstance();
      case ComponentsPackage.GROUP_INSTANCE: return (EObject)createGroupInstance();
      case ComponentsPackage.HYPER_LINK_INSTANCE: return (EObject)createHyperLinkInstance();
      case ComponentsPackage.LIST_VIEW_INSTANCE: return (EObject)createListViewInstance();
      case ComponentsPackage.MULTI_GROUP_INSTANCE: return (EObject)createMultiGroupInstance();
      case ComponentsPackage.MULTI_GROUP_ITEM: return (EObject)createMultiGroupItem();
      case ComponentsPackage.RADIO_BUTTON_INSTANCE: return (EObject)createRadioButtonInstance();
      case ComponentsPackage.STATIC_TEXT_INSTANCE: return (EObject)createStaticTextInstance();
      // Any ID outside 0 to 12 has no concrete class here, so the EClass is rejected with its name
      // in the message.
      default: 
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * Same mapping as create, exposed through ComponentsFactory; the result is held in a local and
   * returned after the switch, and an unknown ID throws the same exception.
   */
  public EObject createInstance (EClass targetEClass) {
    EObject anInstance;
    switch (targetEClass.getClassifierID()) {
      case ComponentsPackage.BUTTON_INSTANCE:   anInstance = (EObject)createButtonInstance();          break;
      case ComponentsPackage.CHECK_BOX_INSTANCE:   anInstance = (EObject)createCheckBoxInstance();          break;
      case ComponentsPackage.COMBO_BOX_INSTANCE:   anInstance = (EObject)createComboBoxInstance();          break;
      case ComponentsPackage.COMPONENT_INSTANCE:   anInstance = (EObject)createComponentInstance();          break;
      case ComponentsPackage.EDIT_INSTANCE:   anInstance = (EObject)createEditInstance();          break;
      case ComponentsPackage.FRAME_INSTANCE:   anInstance = (EObject)createFrameInstance();          break;
      case ComponentsPackage.GROUP_INSTANCE:   anInstance = (EObject)createGroupInstance();          break;
      case ComponentsPackage.HYPER_LINK_INSTANCE:   anInstance = (EObject)createHyperLinkInstance();          break;
      case ComponentsPackage.LIST_VIEW_INSTANCE:   anInstance = (EObject)createListViewInstance();          break;
      case ComponentsPackage.MULTI_GROUP_INSTANCE:   anInstance = (EObject)createMultiGroupInstance();          break;
      case ComponentsPackage.MULTI_GROUP_ITEM:   anInstance = (EObject)createMultiGroupItem();          break;
      case ComponentsPackage.RADIO_BUTTON_INSTANCE:   anInstance = (EObject)createRadioButtonInstance();          break;
      case ComponentsPackage.STATIC_TEXT_INSTANCE:   anInstance = (EObject)createStaticTextInstance();          break;
      default:
        throw new IllegalArgumentException("The class '" + targetEClass.getName() + "' is not a valid classifier");
    }
    return anInstance;
  }

  /**
   * ButtonInstanceImpl's constructor is protected, so this factory, which shares its package, can
   * build it where outside callers cannot.
   */
  public ButtonInstance createButtonInstance () {
    ButtonInstanceImpl buttonInstance = new ButtonInstanceImpl();
    return buttonInstance;
  }

  public CheckBoxInstance createCheckBoxInstance () {
    CheckBoxInstanceImpl checkBoxInstance = new CheckBoxInstanceImpl();
    return checkBoxInstance;
  }

  public ComboBoxInstance createComboBoxInstance () {
    ComboBoxInstanceImpl comboBoxInstance = new ComboBoxInstanceImpl();
    return comboBoxInstance;
  }

  /**
   * Builds the base type itself, which is concrete; its component starts as null.
   */
  public ComponentInstance createComponentInstance () {
    ComponentInstanceImpl componentInstance = new ComponentInstanceImpl();
    return componentInstance;
  }

  public EditInstance createEditInstance () {
    EditInstanceImpl editInstance = new EditInstanceImpl();
    return editInstance;
  }

  public FrameInstance createFrameInstance () {
    FrameInstanceImpl frameInstance = new FrameInstanceImpl();
    return frameInstance;
  }

  public GroupInstance createGroupInstance () {
    GroupInstanceImpl groupInstance = new GroupInstanceImpl();
    return groupInstance;
  }

  public HyperLinkInstance createHyperLinkInstance () {
    HyperLinkInstanceImpl hyperLinkInstance = new HyperLinkInstanceImpl();
    return hyperLinkInstance;
  }

  public ListViewInstance createListViewInstance () {
    ListViewInstanceImpl listViewInstance = new ListViewInstanceImpl();
    return listViewInstance;
  }

  public MultiGroupInstance createMultiGroupInstance () {
    MultiGroupInstanceImpl multiGroupInstance = new MultiGroupInstanceImpl();
    return multiGroupInstance;
  }

  public MultiGroupItem createMultiGroupItem () {
    MultiGroupItemImpl multiGroupItem = new MultiGroupItemImpl();
    return multiGroupItem;
  }

  public RadioButtonInstance createRadioButtonInstance () {
    RadioButtonInstanceImpl radioButtonInstance = new RadioButtonInstanceImpl();
    return radioButtonInstance;
  }

  public StaticTextInstance createStaticTextInstance () {
    StaticTextInstanceImpl staticTextInstance = new StaticTextInstanceImpl();
    return staticTextInstance;
  }

  /**
   * Casts the EPackage this factory is attached to; the cast succeeds only if that package is a
   * ComponentsPackage.
   */
  public ComponentsPackage getComponentsPackage () {
    return (ComponentsPackage)getEPackage();
  }

  /**
   * Static route to the package singleton, usable without a factory instance.
   */
  public static ComponentsPackage  getPackage () {
    return ComponentsPackage.eINSTANCE;
  }

}
