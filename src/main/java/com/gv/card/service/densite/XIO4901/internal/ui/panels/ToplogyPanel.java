/*
 * Builds a Swing panel with two bordered groups, Inputs and Outputs, each holding nine enable
 * checkboxes and one global stream-type combo box. The owner's insertItem creates every control
 * from a constant's name and info. Each control is then adjusted: checkboxes hide their text and
 * send booleans, and combos send strings. Both groups use the same column layout.
 */
package com.gv.card.service.densite.XIO4901.internal.ui.panels;

import com.gv.card.service.densite.XIO4901.common.XIO4901Constants;
import com.miranda.icontrol.beans.MTCheckBox;
import com.miranda.icontrol.beans.MTComboBox;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.beans.PropertyVetoException;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class ToplogyPanel extends JPanel {

    private static final long  serialVersionUID = 1L;
    private final static Logger log = Logger.getLogger(ToplogyPanel.class);
    /**
     * Supplies insertItem, which creates and places every control. It is read only while the
     * components are built.
     */
    private MTGenericPanelInterface owner;

    public ToplogyPanel(MTGenericPanelInterface owner) {
        this.owner = owner;
        // A PropertyVetoException from any setter is logged, not rethrown. The panel is still
        // constructed, but no controls are added after the one that failed.
        try
        {
            initComponents();
        } catch (PropertyVetoException exc) {
            log.error("[ToplogyPanel]", exc);
        }
    }
    
    private void initComponents() throws PropertyVetoException {
        this.setLayout(new MTGridLayout(20,1));

        // --- Inputs section
        
        MTGenericPanel.InsetBorderedPanel inputBorderedPanel = MTGenericPanel.createGroupPane(this, "Inputs", 1, 45, 2, 0, 2, 1);
        
        int nextCol = 1;
        // Columns step by three from 1, so the checkboxes sit at columns 1, 4, …, 25, and nextCol
        // ends at 28.
        for (int i = 0; i < 9; i++) {
            MTCheckBox inputEnableCheckbox = (MTCheckBox) owner.insertItem(inputBorderedPanel, XIO4901Constants.INPUT_ENABLES[i].name(), XIO4901Constants.INPUT_ENABLES[i].info(), 0, nextCol, 1, 2, 2);
            inputEnableCheckbox.setFramed(false);
            inputEnableCheckbox.setSendBoolean(true);
            inputEnableCheckbox.setTextVisible(false);
            
            nextCol+=3;
        }
        
        // Placed one column past the final step, at 28 + 1 = 29, so it follows the last checkbox's
        // span.
        MTComboBox inputStreamType = (MTComboBox) owner.insertItem(inputBorderedPanel, XIO4901Constants.INPUT_STREAM_TYPE_GLOBAL.name(), XIO4901Constants.INPUT_STREAM_TYPE_GLOBAL.info(), 0, nextCol+1, 1, 15, 7);
        inputStreamType.setFramed(false);
        inputStreamType.setCellsForComponents(2, 3);
        inputStreamType.setSendString(true);
        
        // --- Output sections
        
        MTGenericPanel.InsetBorderedPanel outputBorderedPanel = MTGenericPanel.createGroupPane(this, "Outputs", 1, 45, 5, 0, 2, 1);
        JLabel outputsLabel = new JLabel("Outputs");

        // This label is added to the panel itself rather than to outputBorderedPanel.
        add(outputsLabel, new MTGridLayoutConstraint(0, 1, 1, 3));
        
        // Reset so the output row repeats the input row's columns: checkboxes at 1 through 25 and
        // the combo at 29.
        nextCol = 1;
        for (int i = 0; i < 9; i++) {
            MTCheckBox outputEnableCheckbox = (MTCheckBox) owner.insertItem(outputBorderedPanel, XIO4901Constants.OUTPUT_ENABLES[i].name(), XIO4901Constants.OUTPUT_ENABLES[i].info(), 0, nextCol, 1, 2, 2);
            outputEnableCheckbox.setFramed(false);
            outputEnableCheckbox.setSendBoolean(true);
            outputEnableCheckbox.setTextVisible(false);
            
            nextCol+=3;
        }

        MTComboBox outputStreamType = (MTComboBox) owner.insertItem(outputBorderedPanel, XIO4901Constants.OUTPUT_STREAM_TYPE_GLOBAL.name(), XIO4901Constants.OUTPUT_STREAM_TYPE_GLOBAL.info(), 0, nextCol+1, 1, 15, 7);
        outputStreamType.setFramed(false);
        outputStreamType.setCellsForComponents(2, 3);
        outputStreamType.setSendString(true);
    }
}
