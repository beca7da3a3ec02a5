// Stand-in for the iControl client's ProfileTransferPanel, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.panel.tools.profile;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * A window listing a card's profiles. Closing it tells its owner.
 */
public class ProfileTransferPanel extends JFrame {

    private static final long serialVersionUID = 1L;

    private final ProfileOwnerWindow owner;
    private final DefaultListModel<String> profiles = new DefaultListModel<>();
    private boolean compare;

    public ProfileTransferPanel(Object proxy, boolean transferEnabled, ProfileOwnerWindow owner) {
        super("Profiles");
        this.owner = owner;
        add(new JScrollPane(new JList<>(profiles)));
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent event) {
                exit();
            }
        });
    }

    public void setProfilesList(Integer[] ids, String[] texts) {
        profiles.clear();
        for (int i = 0; i < ids.length; i++) {
            profiles.addElement(ids[i] + " - " + texts[i]);
        }
    }

    public void setCompare(boolean compare) {
        this.compare = compare;
    }

    public void exit() {
        dispose();
        owner.profileWIndowClosed();
    }

    public static boolean isContentEquals(Object outgoingData, Object incomingData) {
        return Objects.deepEquals(outgoingData, incomingData);
    }
}
