/*
 * Adds a single text value, readable and replaceable, to a Component.
 */
package org.velneza.model.screens;

import org.velneza.model.screens.components.Component;

public interface Comment extends Component {

   String getText();
   void setText(String text);
}
