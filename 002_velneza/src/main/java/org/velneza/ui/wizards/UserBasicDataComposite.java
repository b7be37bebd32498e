package org.velneza.ui.wizards;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Two-column form with one label and one text field for each Field value.
 */
class UserBasicDataComposite extends Composite {
	
	/**
	 * Enum containing all fields that can be used in form
	 * 
	 */
	public enum Field {
		LOGIN("Login"),
		PASSWORD("Password"),
		FULLNAME("Full name"),
		EMAIL("E-mail"),
		PHONE("Phone number");
		
		private String desc;
		Field(String desc) {
			this.desc = desc;
		}
		
		/**
		 * The description is used directly as the label text.
		 */
		public String toString() {
			return desc;
		}
	}
	
	private Map<Field, Text> textMap;
	
	public UserBasicDataComposite(Composite parent, int style) {
		super(parent, style);
		textMap = new HashMap<Field, Text>();
		init();
	}

	/**
	 * Initializes all the fields
	 */
	private void init() {
		GridLayout grid = new GridLayout();
		grid.numColumns = 2;
		setLayout(grid);

		// Add all necessary label and text fields
		for (Field f : Field.values()) {
			final Label l = new Label(this, SWT.RIGHT);
			l.setText(f.toString());
			int type = SWT.BORDER | SWT.SINGLE;
			if (f == Field.PASSWORD)
				type |= SWT.PASSWORD;
			final Text t = new Text(this, type);
			// The width hint is fixed at 200 pixels; the height stays at its default.
			GridData data = new GridData(200, SWT.DEFAULT);
			t.setLayoutData(data);
			textMap.put(f, t);
		}
	}
	
	/**
	 * Returns a map containing references to all fields (and their types).
	 * @return Field-Text map
	 */
	public Map<Field, Text> getMap() {
		// The live map is returned, so callers can read and change the text fields themselves.
		return textMap;
	}
	
	/**
	 * Sets focus to a login field.
	 */
	@Override
	public boolean setFocus() {
		// LOGIN is always present because init adds an entry for every Field value.
		return textMap.get(Field.LOGIN).setFocus();
	}
}
