// Stand-in for the iControl platform and client: starts the XIO-4901 service on a card held in memory.
package com.gv.card.service.host;

import com.gv.card.service.behaviour.api.ServiceBehaviour;
import com.gv.card.service.behaviour.api.ServiceBehaviourFactory;
import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.service.attribute.ServiceAttribute;
import com.gv.card.service.commons.service.attribute.ServiceUIAttribute;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.features.topologymanager.AbstractTopologyManagerFeature;
import com.gv.card.service.topology.api.card.GvNodeCardListener;
import com.gv.card.service.topology.api.card.GvNodeCardRearInformation;
import com.gv.card.service.tracker.api.configuration.StateTrackerConfiguration;
import com.gv.card.service.tracker.api.configuration.StateTrackerDebouncingConfiguration;
import com.gv.card.service.tracker.api.dispatcher.TrackerDispatcherInterceptor;
import com.gv.card.service.tracker.api.event.client.StatelessEventRegistrationHandler;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.service.MTChoice;
import com.miranda.icontrol.service.MTChoiceInfo;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTSliderInfo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.osgi.framework.Version;

/**
 * Starts the service as the platform does, on a card held in memory, and reads the card's changes
 * and the topology service's requests from standard input.
 * <p>
 * Arguments: {@code <device id> <firmware version> [ui]}. Input lines: {@code NAME=VALUE} (a change
 * on the card), {@code input N VALUE}, {@code output N VALUE} and {@code option VALUE} (requests of
 * the topology service).
 */
public final class CardServiceHost {

    /** The factory the OSGi container finds through its iPOJO component */
    private static final String FACTORY_CLASS = "com.gv.card.service.densite.XIO4901.service.XIO4901ServiceBehaviourFactory";

    private final CardState card = new CardState();
    private final List<AbstractTopologyManagerFeature> topologyFeatures = new ArrayList<>();
    private StateTrackerDebouncingConfiguration debouncing;

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: <device id> <firmware version> [ui]");
            System.exit(2);
        }
        Constructor<?> constructor = Class.forName(FACTORY_CLASS).getDeclaredConstructor();
        constructor.setAccessible(true);
        ServiceBehaviourFactory factory = (ServiceBehaviourFactory) constructor.newInstance();
        if (Integer.parseInt(args[0]) != factory.getDevId() || !factory.getFirmwareRange().includes(Version.parseVersion(args[1]))) {
            System.err.println(factory.getName() + " refuses device " + args[0] + " firmware " + args[1] + ": it serves device "
                    + factory.getDevId() + " firmware " + factory.getFirmwareRange());
            System.exit(1);
        }
        CardServiceHost host = new CardServiceHost();
        MTGenericPanel panel = host.start(factory.createServiceBehaviourInstance(
                new DeviceInformationContainer("XIO-4901", args[1], UUID.randomUUID().toString()), host.card,
                observer -> new StatelessEventRegistrationHandler() { }), args.length > 2 && "ui".equals(args[2]));
        if (panel != null) {
            host.card.setChangeListener((name, value) -> SwingUtilities.invokeLater(() -> panel.parameterChanged(name, value)));
        }
        host.read(new BufferedReader(new InputStreamReader(System.in)));
    }

    private MTGenericPanel start(ServiceBehaviour behaviour, boolean ui) throws Exception {
        for (ServiceAttribute attribute : behaviour.getAttributes().getAttributes()) {
            System.out.println("attribute: " + attribute);
        }
        List<ServiceLifecycleFollower> followers = behaviour.getServiceLifecycleFollowers();
        for (ServiceLifecycleFollower follower : followers) {
            System.out.println("feature: " + follower.getInfo());
        }
        for (StateTrackerConfiguration configuration : behaviour.getStateTrackerConfiguration()) {
            debouncing = (StateTrackerDebouncingConfiguration) configuration;
            System.out.println("debounced keys: " + debouncing.getDebouncedKeys().size());
        }
        for (TrackerDispatcherInterceptor interceptor : behaviour.getTrackerDispatcherInterceptors()) {
            System.out.println("interceptor: " + interceptor.getClass().getSimpleName());
        }
        for (ServiceLifecycleFollower follower : followers) {
            follower.init();
        }
        for (ServiceLifecycleFollower follower : followers) {
            if (follower instanceof AbstractTopologyManagerFeature) {
                topologyFeatures.add((AbstractTopologyManagerFeature) follower);
                ((AbstractTopologyManagerFeature) follower).setGvNodeCardListener(printingListener());
            }
        }
        if (!ui) {
            return null;
        }
        String panelClass = behaviour.getAttributes().getAttributes().stream().filter(ServiceUIAttribute.class::isInstance)
                .map(attribute -> ((ServiceUIAttribute) attribute).getClassName()).findFirst().get();
        MTGenericPanel[] panel = new MTGenericPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                panel[0] = (MTGenericPanel) Class.forName(panelClass).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            JFrame frame = new JFrame("XIO-4901");
            frame.add(panel[0]);
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent event) {
                    panel[0].cleanUp();
                }
            });
            frame.pack();
            frame.setVisible(true);
        });
        return panel[0];
    }

    private static GvNodeCardListener printingListener() {
        return (GvNodeCardListener) Proxy.newProxyInstance(GvNodeCardListener.class.getClassLoader(),
                new Class<?>[] { GvNodeCardListener.class }, (proxy, method, arguments) -> {
                    System.out.println("topology <- " + method.getName() + " " + Arrays.stream(arguments)
                            .map(argument -> argument instanceof GvNodeCardRearInformation
                                    ? "rear " + ((GvNodeCardRearInformation) argument).getName() : String.valueOf(argument))
                            .collect(Collectors.joining(" ")));
                    return null;
                });
    }

    private void read(BufferedReader in) throws Exception {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                try {
                    readLine(line.trim());
                } catch (RuntimeException e) {
                    System.out.println("cannot read: " + line + " (" + e + ")");
                }
            }
        }
    }

    private void readLine(String line) {
        String[] words = line.split("\\s+");
        int equals = line.indexOf('=');
        if (equals > 0) {
            String name = line.substring(0, equals).trim();
            Object value = parse(line.substring(equals + 1).trim());
            card.change(name, value);
            for (Key key : debouncing.getDebouncedKeys()) {
                if (key.name().equals(name) && value instanceof MTParameter) {
                    System.out.println("sampling size of " + name + ": " + debouncing.getSamplingSize(key, value));
                }
            }
        } else if (words.length == 3 && "input".equals(words[0])) {
            topologyFeatures.forEach(feature -> feature.setInputToFabric(Integer.valueOf(words[1]), words[2]));
        } else if (words.length == 3 && "output".equals(words[0])) {
            topologyFeatures.forEach(feature -> feature.setOutputFromFabric(Integer.valueOf(words[1]), words[2]));
        } else if (words.length == 2 && "option".equals(words[0])) {
            topologyFeatures.forEach(feature -> feature.setEnabledOption(words[1]));
        } else {
            throw new IllegalArgumentException("not NAME=VALUE, input N VALUE, output N VALUE or option VALUE");
        }
    }

    private static Object parse(String value) {
        String[] range = value.split("\\.\\.");
        if ("true".equals(value) || "false".equals(value)) {
            return Boolean.valueOf(value);
        } else if (value.contains("|")) {
            return new MTParameter(new MTChoiceInfo(Arrays.stream(value.split("\\|")).map(MTChoice::new).toArray(MTChoice[]::new)));
        } else if (range.length == 2) {
            return new MTParameter(new MTSliderInfo(Integer.parseInt(range[0]), Integer.parseInt(range[1])));
        } else if (value.contains(",")) {
            return new ArrayList<Object>(Arrays.asList(value.split(",")));
        }
        return value;
    }
}
