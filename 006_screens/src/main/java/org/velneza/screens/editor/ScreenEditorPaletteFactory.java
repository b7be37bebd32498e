/*
 * Builds the screen editor's palette: a tools group first, then a Figures drawer and a Components
 * drawer of creation entries. Each entry comes from a createComponent overload that pairs a label,
 * tooltip and icon with a model class and a CreationFactory. The factory returns a new object from
 * ComponentsFactory.eINSTANCE on each request, so every creation yields a separate model element.
 * The order of the add calls sets the order shown in the palette.
 */
package org.velneza.screens.editor;

import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteSeparator;
import org.eclipse.gef.palette.PanningSelectionToolEntry;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.velneza.model.screens.components.Button;
import org.velneza.model.screens.components.CheckBox;
import org.velneza.model.screens.components.ComponentsFactory;
import org.velneza.model.screens.components.Edit;
import org.velneza.model.screens.components.Elipse;
import org.velneza.model.screens.components.Group;
import org.velneza.model.screens.components.Image;
import org.velneza.model.screens.components.MultiGroup;
import org.velneza.model.screens.components.RadioButton;
import org.velneza.model.screens.components.Rectangle;
import org.velneza.model.screens.components.StaticText;
import org.velneza.model.screens.components.Triangle;
import org.velneza.screens.ScreensPlugin;

public final class ScreenEditorPaletteFactory {
	/**
	 * Prefix joined to an icon file name to form the path passed to
	 * ScreensPlugin.getImageDescriptor, e.g. "/icons/" + "button.gif".
	 */
	private static String ICONS_BASE = "/icons/";

	public static PaletteRoot createPalette() {
		PaletteRoot palette = new PaletteRoot();
		// Groups and drawers appear in the order they are added: tools, then figures, then
		// components.
		palette.add(createToolsGroup(palette));
		palette.add(createFiguresDrawer());
		palette.add(createComponentsDrawer());
		return palette;
	}

	/**
	 * The panning selection tool is added first and made the palette's default entry; the marquee
	 * tool and a separator follow it.
	 */
	private static PaletteContainer createToolsGroup(PaletteRoot palette) {
		PaletteGroup toolGroup = new PaletteGroup("Tools");

		ToolEntry tool = new PanningSelectionToolEntry();
		toolGroup.add(tool);
		palette.setDefaultEntry(tool);

		toolGroup.add(new MarqueeToolEntry());

		// Add a separator
		PaletteSeparator sep = new PaletteSeparator();
		toolGroup.add(sep);

		return toolGroup;
	}

	/**
	 * Entries appear as Group Element, Static text, Edit, Button, CheckBox, Radio button, Image,
	 * MultiGroup; one variable is reused for each entry before it is added.
	 */
	private static PaletteContainer createComponentsDrawer() {
		// create drawer
		PaletteDrawer componentsDrawer = new PaletteDrawer("Components");
		// components
		CombinedTemplateCreationEntry component = createGroupElementComponent();
		componentsDrawer.add(component);
		component = createStaticTextElementComponent();
		componentsDrawer.add(component);
		component = createEditElementComponent();
		componentsDrawer.add(component);
		component = createButtonElementComponent();
		componentsDrawer.add(component);
		component = createCheckBoxElementComponent();
		componentsDrawer.add(component);
		component = createRadioButtonElementComponent();
		componentsDrawer.add(component);
		component = createImageElementComponent();
		componentsDrawer.add(component);
		component = createMultiGroupElementComponent();
		componentsDrawer.add(component);
		
		return componentsDrawer;
	}

	/**
	 * Holds the three shape entries: Ellipse, Rectangle and Triangle, in that order.
	 */
	private static PaletteContainer createFiguresDrawer() {
		// create drawer
		PaletteDrawer componentsDrawer = new PaletteDrawer("Figures");
		// figures
		CombinedTemplateCreationEntry component = createEllipseElementComponent();
		componentsDrawer.add(component);
		component = createRectangleElementComponent();
		componentsDrawer.add(component);
		component = createTriangleElementComponent();
		componentsDrawer.add(component);

		return componentsDrawer;
	}

	/**
	 * Caller supplies both the tooltip and the icon file name; the same descriptor serves as the
	 * small and the large icon.
	 */
	private static CombinedTemplateCreationEntry createComponent(String label,
			String hint, String icon, Class clazz, CreationFactory factory) {
		ImageDescriptor iconDescriptor = ScreensPlugin.getImageDescriptor(ICONS_BASE
				+ icon);
		CombinedTemplateCreationEntry component = new CombinedTemplateCreationEntry(
				label, hint, clazz, factory, iconDescriptor, iconDescriptor);
		return component;
	}

	/**
	 * Caller supplies the icon file name, and the tooltip is derived from the label, e.g. "Button"
	 * gives "Create a button".
	 */
	private static CombinedTemplateCreationEntry createComponent(String label,
			String icon, Class clazz, CreationFactory factory) {
		ImageDescriptor iconDescriptor = ScreensPlugin.getImageDescriptor(ICONS_BASE
				+ icon);
		String hint = "Create a " + label.toLowerCase();
		CombinedTemplateCreationEntry component = new CombinedTemplateCreationEntry(
				label, hint, clazz, factory, iconDescriptor, iconDescriptor);
		return component;
	}

	/**
	 * Derives both strings from the label: "Static text" gives the tooltip "Create a static text"
	 * and the icon "/icons/statictext.gif", and "Group Element" gives "/icons/groupelement.gif";
	 * only spaces are removed, so the label decides the icon's file name.
	 */
	private static CombinedTemplateCreationEntry createComponent(String label,
			Class clazz, CreationFactory factory) {
		String hint = "Create a " + label.toLowerCase();
		String icon = label.toLowerCase().replace(" ", "") + ".gif";
		ImageDescriptor iconDescriptor = ScreensPlugin.getImageDescriptor(ICONS_BASE
				+ icon);
		CombinedTemplateCreationEntry component = new CombinedTemplateCreationEntry(
				label, hint, clazz, factory, iconDescriptor, iconDescriptor);
		return component;
	}

	// components
	private static CombinedTemplateCreationEntry createCheckBoxElementComponent() {
		return createComponent("CheckBox", CheckBox.class,
				new CreationFactory() {
					// Returns a new CheckBox each call, so repeated drops never share one model
					// object.
					public Object getNewObject() {
						return ComponentsFactory.eINSTANCE.createCheckBox();
					}

					// Reports the type of object that getNewObject produces.
					public Object getObjectType() {
						return CheckBox.class;
					}
				});
	}

	private static CombinedTemplateCreationEntry createButtonElementComponent() {
		// Label "Button" gives the icon "/icons/button.gif".
		return createComponent("Button", Button.class, new CreationFactory() {
			public Object getNewObject() {
				return ComponentsFactory.eINSTANCE.createButton();
			}

			public Object getObjectType() {
				return Button.class;
			}
		});
	}

	private static CombinedTemplateCreationEntry createStaticTextElementComponent() {
		return createComponent("Static text", StaticText.class,
				new CreationFactory() {
					public Object getNewObject() {
						return ComponentsFactory.eINSTANCE.createStaticText();
					}

					public Object getObjectType() {
						return StaticText.class;
					}
				});
	}

	private static CombinedTemplateCreationEntry createGroupElementComponent() {
		// The label "Group Element" is used for the tooltip and the icon name, while the factory
		// creates a Group.
		return createComponent("Group Element", Group.class,
				new CreationFactory() {
					public Object getNewObject() {
						return ComponentsFactory.eINSTANCE.createGroup();
					}

					public Object getObjectType() {
						return Group.class;
					}
				});
	}
	
	private static CombinedTemplateCreationEntry createMultiGroupElementComponent() {
		// Creates a MultiGroup; its icon file is "/icons/multigroup.gif".
		return createComponent("MultiGroup", MultiGroup.class,
				new CreationFactory() {
					public Object getNewObject() {
						return ComponentsFactory.eINSTANCE.createMultiGroup();
					}

					public Object getObjectType() {
						return MultiGroup.class;
					}
				});
	}

	private static CombinedTemplateCreationEntry createEllipseElementComponent() {
		// The label is spelled "Ellipse", so the icon is "/icons/ellipse.gif", while the model
		// class and factory method are Elipse and createElipse.
		return createComponent("Ellipse", Elipse.class, new CreationFactory() {
			public Object getNewObject() {
				return ComponentsFactory.eINSTANCE.createElipse();
			}

			public Object getObjectType() {
				return Elipse.class;
			}
		});
	}

	private static CombinedTemplateCreationEntry createRectangleElementComponent() {
		// Label "Rectangle" gives the icon "/icons/rectangle.gif".
		return createComponent("Rectangle", Elipse.class, new CreationFactory() {
			public Object getNewObject() {
				return ComponentsFactory.eINSTANCE.createRectangle();
			}

			public Object getObjectType() {
				// Rectangle here is the imported model component type, not a geometry class.
				return Rectangle.class;
			}
		});
	}

	private static CombinedTemplateCreationEntry createTriangleElementComponent() {
		// Label "Triangle" gives the icon "/icons/triangle.gif".
		return createComponent("Triangle", Elipse.class, new CreationFactory() {
			public Object getNewObject() {
				return ComponentsFactory.eINSTANCE.createTriangle();
			}

			public Object getObjectType() {
				return Triangle.class;
			}
		});
	}
	
	private static CombinedTemplateCreationEntry createEditElementComponent() {
		return createComponent("Edit", Edit.class, new CreationFactory() {
			public Object getNewObject() {
				return ComponentsFactory.eINSTANCE.createEdit();
			}

			public Object getObjectType() {
				return Edit.class;
			}
		});
	}
	
	
	private static CombinedTemplateCreationEntry createRadioButtonElementComponent() {
		// Label "Radio button" loses its space in the icon name, giving "/icons/radiobutton.gif".
		return createComponent("Radio button", RadioButton.class, new CreationFactory() {
			public Object getNewObject() {
				return ComponentsFactory.eINSTANCE.createRadioButton();
			}

			public Object getObjectType() {
				return RadioButton.class;
			}
		});
	}
	
	private static CombinedTemplateCreationEntry createImageElementComponent() {
		// Image here is the imported model component type, not an SWT image; the entry's icon is
		// "/icons/image.gif".
		return createComponent("Image", Image.class, new CreationFactory() {
			public Object getNewObject() {
				return ComponentsFactory.eINSTANCE.createImage();
			}

			public Object getObjectType() {
				return Image.class;
			}
		});
	}

}
