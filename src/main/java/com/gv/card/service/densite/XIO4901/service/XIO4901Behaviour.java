/*
 * Describes the card service to the framework and builds its features, all sharing the
 * stateHandler, eventHandler and uiMetadataProvider given to the constructor.
 * getServiceLifecycleFollowers assembles the full feature list once and caches it.
 * getStateTrackerConfiguration marks the delay and tone-generator keys for debouncing.
 * getAttributes builds and caches the card's identity, its UI class and the classes passed to
 * ServiceCodebase. The card-profiles feature is held in a field so that
 * getServiceLifecycleFollowers and getTrackerDispatcherInterceptors register one shared instance,
 * whichever runs first.
 */
package com.gv.card.service.densite.XIO4901.service;

import com.gv.card.service.apis.platform.features.StateFeature;
import com.gv.card.service.behaviour.api.ServiceBehaviour;
import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyUtils;
import com.gv.card.service.commons.key.KeyWorker;
import com.gv.card.service.commons.service.attribute.ServiceAttribute;
import com.gv.card.service.commons.service.attribute.ServiceAttributeType;
import com.gv.card.service.commons.service.attribute.ServiceAttributes;
import com.gv.card.service.commons.service.attribute.ServiceCodebase;
import com.gv.card.service.commons.service.attribute.ServiceInfoAttribute;
import com.gv.card.service.commons.service.attribute.ServiceUIAttribute;
import com.gv.card.service.commons.utils.ServiceAttributeUtil;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.densite.XIO4901.common.StreamType;
import com.gv.card.service.densite.XIO4901.common.XIO4901Constants;
import com.gv.card.service.densite.XIO4901.common.XIO4901Indexes;
import com.gv.card.service.densite.XIO4901.common.XIO4901Tokens;
import com.gv.card.service.densite.XIO4901.internal.feature.AudioAlarmsManagerFeature;
import com.gv.card.service.densite.XIO4901.internal.feature.XIO4901TopologyManagerFeature;
import com.gv.card.service.densite.XIO4901.ui.XIO4901_178;
import com.gv.card.service.features.audiogroupstatus.AudioGroupStatusFeature;
import com.gv.card.service.features.audioprocfeature.AudioProcFeature;
import com.gv.card.service.features.audioprocfeature.util.AudioProcKeyInfo;
import com.gv.card.service.features.audiotype.AudioTypeFeature;
import com.gv.card.service.features.cardoptions.CardOptionsFeature;
import com.gv.card.service.features.cardprofiles.CardProfilesFeature;
import com.gv.card.service.features.colorchooser.ColorChooserFeature;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.features.common.panel.AbstractRuntimePanel;
import com.gv.card.service.features.ethernetport.EthernetPortFeature;
import com.gv.card.service.features.globalpresets.GlobalPresetsFeature;
import com.gv.card.service.features.guitools.widgets.MTColoredLabel;
import com.gv.card.service.features.healthmonitoring.HealthMonitoringFeature;
import com.gv.card.service.features.ioconfig.IOConfigFeature;
import com.gv.card.service.features.iodashboard.IODashboardFeature;
import com.gv.card.service.features.loadfactory.LoadFactoryFeature;
import com.gv.card.service.features.manualcontrol.ManualControlFeature;
import com.gv.card.service.features.reference.AlarmBasedReferenceFeature;
import com.gv.card.service.features.reference.ReferenceFeature;
import com.gv.card.service.features.technicalsupport.TechnicalSupportFeature;
import com.gv.card.service.features.testpattern.TestPatternFeature;
import com.gv.card.service.features.testpattern.common.TestPatternConstants;
import com.gv.card.service.features.videofreeze.VideoFreezeFeature;
import com.gv.card.service.features.videotimingfeature.DelayUnit;
import com.gv.card.service.features.videotimingfeature.VideoTimingFeature;
import com.gv.card.service.tracker.api.configuration.StateTrackerConfiguration;
import com.gv.card.service.tracker.api.configuration.StateTrackerDebouncingConfiguration;
import com.gv.card.service.tracker.api.dispatcher.TrackerDispatcherInterceptor;
import com.gv.card.service.tracker.api.event.client.StatelessEventObserver;
import com.gv.card.service.tracker.api.event.client.StatelessEventRegistrationHandler;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTSliderInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

public class XIO4901Behaviour implements ServiceBehaviour {

    /**
     * Also passed to ServiceUIAttribute in getAttributes. Its class XIO4901_178 is listed in the
     * codebase as well.
     */
    private static final String SERVICE_UI_CLASS =  "com.gv.card.service.densite.XIO4901.ui.XIO4901_178";
    /**
     * Passed with the firmware version to ServiceAttributeUtil.getSerialNumber to derive the
     * serial number reported in the info attribute.
     */
    private final String MANUFACTORING_PROCESS = "6103-0500-xxx";

    private final DeviceInformationContainer info;
    private final UiMetadataProvider         uiMetadataProvider;
    private final Function<StateObserver, StateHandler>              stateHandler;
    private final Function<StatelessEventObserver, StatelessEventRegistrationHandler> eventHandler;
    /**
     * Null until the first getServiceLifecycleFollowers call, which fills it.
     */
    private List<ServiceLifecycleFollower> serviceFeatures;
    /**
     * Null until the first getAttributes call, which fills it.
     */
    private ServiceAttributes currentAttributes;
    /**
     * Created lazily by createCardProfileFeature or getTrackerDispatcherInterceptors, whichever
     * runs first. The other reuses it, so the profile feature is both a lifecycle follower and a
     * dispatcher interceptor.
     */
    private CardProfilesFeature cardProfileFeature;
    private List<TrackerDispatcherInterceptor> interceptors;

    public XIO4901Behaviour(DeviceInformationContainer info, Function<StateObserver, StateHandler> stateHandler,
            Function<StatelessEventObserver, StatelessEventRegistrationHandler> eventHandler, UiMetadataProvider uiMetadataProvider) {
        this.info = info;
        this.stateHandler = stateHandler;
        this.eventHandler = eventHandler;
        this.uiMetadataProvider = uiMetadataProvider;
    }

    /**
     * Built on the first call and cached, so later calls return the same list and features are not
     * constructed again. The list holds 18 IO-config, 18 audio-proc, 2 dashboard and 9
     * video-timing features, single features for the other areas, and whatever the alarm builder
     * returns.
     */
    @Override
    public List<ServiceLifecycleFollower> getServiceLifecycleFollowers() {
        if (serviceFeatures != null) 
            return serviceFeatures;
        
        List<ServiceLifecycleFollower> list = new ArrayList<>();
        list.addAll(createIOConfigFeatures());        
        list.addAll(createAudioProcFeatures());
        list.addAll(createIODashboardFeatures());
        list.add(createEthernetPortFeature());
        list.addAll(createVideoTimingFeatures());
        list.add(createVideoFreezeFeature());
        list.add(createAudioGroupStatusFeature());
        list.add(createTechnicalSupportFeature());
        list.add(createHealthMonitoringFeature());
        list.add(createReferenceFeature());
        list.add(createManualControlFeature());
        list.add(createTestPatternFeature());
        list.add(createLoadFactoryFeature());
        list.add(createUserPresetsFeature());
        list.add(createCardProfileFeature());
        list.add(createTopologyManagerFeature());
        list.addAll(createXIOAlarmFeatureList());
        list.add(createCardOptionsFeature());
        list.add(createAudioAlarmsManagerFeature());
        serviceFeatures = list;

        return serviceFeatures;
    }
    
    @Override
    public List<StateTrackerConfiguration> getStateTrackerConfiguration() {
        final List<StateTrackerConfiguration> stateTrackerConfiguration = new ArrayList<>();

        final Map<Key, Integer> debouncingComponents = new HashMap<Key, Integer>();
        // Line-delay and microsecond-delay keys for each of the nine indexes, which are the same
        // keys given to createVideoTimingFeatures.
        for (int i = 0; i < 9; i++) {
            debouncingComponents.put(XIO4901Constants.VIDEO_USER_LINE_DELAY_PARAM[i], null);
            debouncingComponents.put(XIO4901Constants.VIDEO_USER_US_DELAY_PARAM[i], null);
        }
        
        // For each of the nine input delay filters, both the coarse and fine tokens at
        // audio-delay-config indexes 0 through 3 are added. That makes 9 × 4 × 2 = 72 keys.
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 4; j++) {
                debouncingComponents.put(KeyWorker.filter(XIO4901Constants.AUDIO_DELAY_INPUT_FILTERS[i], null).index(XIO4901Indexes.AUDIO_DELAY_CONFIG, j).token(XIO4901Tokens.AUDIO_DELAY_COARSE), null);
                debouncingComponents.put(KeyWorker.filter(XIO4901Constants.AUDIO_DELAY_INPUT_FILTERS[i], null).index(XIO4901Indexes.AUDIO_DELAY_CONFIG, j).token(XIO4901Tokens.AUDIO_DELAY_FINE), null);
            }
        }
        
        // The same pattern for the nine output delay filters adds another 72 keys. Together with
        // the 18 video keys and 2 tone keys above, the map can hold up to 164 entries.
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 4; j++) {
                debouncingComponents.put(KeyWorker.filter(XIO4901Constants.AUDIO_DELAY_OUTPUT_FILTERS[i], null).index(XIO4901Indexes.AUDIO_DELAY_CONFIG, j).token(XIO4901Tokens.AUDIO_DELAY_COARSE), null);
                debouncingComponents.put(KeyWorker.filter(XIO4901Constants.AUDIO_DELAY_OUTPUT_FILTERS[i], null).index(XIO4901Indexes.AUDIO_DELAY_CONFIG, j).token(XIO4901Tokens.AUDIO_DELAY_FINE), null);
            }
        }

        debouncingComponents.put(XIO4901Constants.TEST_PATTERN_GLOBAL_AUDIO_TONE_GEN_FREQ, null);
        debouncingComponents.put(XIO4901Constants.TEST_PATTERN_GLOBAL_AUDIO_TONE_GEN_LEVEL, null);
        
        // Every value in the map is null. This subclass decides the sampling size from each
        // parameter's info instead.
        final StateTrackerDebouncingConfiguration debouncingConfiguration = new StateTrackerDebouncingConfiguration(debouncingComponents) {
            @Override
            protected int getSamplingSizeFromParamInfo(final Object paramInfo) {
                // Only a parameter whose value is an MTSliderInfo gets a size derived from its
                // slider's min and max range. Any other parameter info, including null, falls
                // through and gets 2.
                if (paramInfo instanceof MTParameter && ((MTParameter)paramInfo).getValue() instanceof MTSliderInfo) {
                    MTSliderInfo sliderInfo = ((MTSliderInfo)((MTParameter)paramInfo).getValue());
                    return getSamplingSizeFromMinMax(sliderInfo.min, sliderInfo.max);
                }
                
                return 2;
            }
        };
        stateTrackerConfiguration.add(debouncingConfiguration);
        return stateTrackerConfiguration;
    }

    private ServiceLifecycleFollower createCardOptionsFeature() {
        return new CardOptionsFeature(stateHandler, XIO4901Constants.SERIAL_NUMBER_CARD_KEY);
    }
    
    /**
     * Lazily creates the shared profile feature, or returns the one that
     * getTrackerDispatcherInterceptors already created.
     */
    private CardProfilesFeature createCardProfileFeature() {
        if (cardProfileFeature == null)
            cardProfileFeature = new CardProfilesFeature(info, stateHandler, eventHandler, 
                    XIO4901Constants.CARD_PROFILES, XIO4901Tokens.PROFILE_ID, XIO4901Tokens.PROFILE_DATA, 
                    XIO4901Tokens.PROFILE_EOF, XIO4901Tokens.PROFILE_OFFSET) ;
        return cardProfileFeature;

    }
    
    /**
     * Built once. It reuses cardProfileFeature if it exists; otherwise it creates that feature
     * with the same arguments as createCardProfileFeature and stores it in the field, so both
     * paths end up with one instance.
     */
    @Override
    public List<TrackerDispatcherInterceptor> getTrackerDispatcherInterceptors() {
        if (interceptors == null) {
            interceptors = new ArrayList<>();
            interceptors.add(cardProfileFeature != null ? cardProfileFeature : 
                (cardProfileFeature = new CardProfilesFeature(info, stateHandler, eventHandler, 
                    XIO4901Constants.CARD_PROFILES, XIO4901Tokens.PROFILE_ID, XIO4901Tokens.PROFILE_DATA, 
                    XIO4901Tokens.PROFILE_EOF, XIO4901Tokens.PROFILE_OFFSET)));
        }
        
        return interceptors;
    }

    /**
     * Cached after the first call, so the service version and serial number are computed only
     * once.
     */
    @Override
    public ServiceAttributes getAttributes() {
        if (currentAttributes != null)
            return currentAttributes; 
        
        currentAttributes = new ServiceAttributes();

        String serviceVersion = ServiceAttributeUtil.getServiceVersion(this.getClass());
        // The serial number comes from the manufacturing-process string plus the firmware version
        // reported by the device info.
        String serialNumber = ServiceAttributeUtil.getSerialNumber(getManufactoringProcess(), info.getfirmwareVersion());

        // The card name appears in both the first and third positions of the info attribute.
        currentAttributes.addAttribute(new ServiceInfoAttribute(info.getCardName(), serviceVersion, info.getCardName(), serialNumber));
        currentAttributes.addAttribute(new ServiceAttribute(ServiceAttributeType.COMMENT, "3G/HD/SD SDI Input/Output Card with Monitoring and Audio De-embedding/Embedding"));
        currentAttributes.addAttribute(new ServiceUIAttribute(SERVICE_UI_CLASS, null));

        ServiceCodebase codebase = new ServiceCodebase(
                Arrays.asList(
                        new Class<?>[] { XIO4901_178.class, KeyUtils.class,
                                IOConfigFeature.class, VideoTimingFeature.class,
                                VideoFreezeFeature.class, AudioGroupStatusFeature.class, TestPatternFeature.class,
                                HealthMonitoringFeature.class, ManualControlFeature.class, LoadFactoryFeature.class, 
                                GlobalPresetsFeature.class, CardOptionsFeature.class, AudioProcFeature.class, 
                                AudioTypeFeature.class, TechnicalSupportFeature.class, IODashboardFeature.class,
                                EthernetPortFeature.class, ColorChooserFeature.class, XIO4901Constants.class,
                                MTColoredLabel.class, AbstractRuntimePanel.class, ReferenceFeature.class
        }));

        currentAttributes.addAttribute(codebase);
        return currentAttributes;
    }    
    
    /**
     * Creates one feature for each of the nine inputs and then each of the nine outputs, 18 in
     * total. Each feature pairs the format-status key and the status key at the same index with a
     * value holder shared by its direction.
     */
    private List<IOConfigFeature> createIOConfigFeatures() {
        List<IOConfigFeature> features = new ArrayList<>();

        for (int i = 0; i < 9; i++) {
            IOConfigFeature feature = new IOConfigFeature(stateHandler, uiMetadataProvider, XIO4901Constants.INPUT_FORMAT_STATUS[i], XIO4901Constants.INPUT_STATUS[i],
                    XIO4901Constants.INPUT_STATUS_VALUE_HOLDER);

            features.add(feature);
        }

        for (int i = 0; i < 9; i++) {
            IOConfigFeature feature = new IOConfigFeature(stateHandler, uiMetadataProvider, XIO4901Constants.OUTPUT_FORMAT_STATUS[i], XIO4901Constants.OUTPUT_STATUS[i],
                    XIO4901Constants.OUTPUT_STATUS_VALUE_HOLDER);

            features.add(feature);
        }

        return features;
    }
    
    /**
     * Creates two dashboard features, one over all input statuses and one over all output
     * statuses. They differ in the boolean flag and in the inactive message.
     */
    private List<IODashboardFeature> createIODashboardFeatures() {
        List<IODashboardFeature> features = new ArrayList<>();
        IODashboardFeature feature;
        
        feature = new IODashboardFeature(stateHandler, uiMetadataProvider, false, XIO4901Constants.INPUT_STATUS, "Ok", "Input not active");
        features.add(feature);
        
        feature = new IODashboardFeature(stateHandler, uiMetadataProvider, true, XIO4901Constants.OUTPUT_STATUS, "Ok", "Output not active");
        features.add(feature);

        return features;
    }
    
    private EthernetPortFeature createEthernetPortFeature() {
        return new EthernetPortFeature(
                stateHandler, uiMetadataProvider, XIO4901Constants.ALARM_ETHERNET_LINK);
    }

    private AudioGroupStatusFeature createAudioGroupStatusFeature() {
        return new AudioGroupStatusFeature(
                stateHandler, XIO4901Constants.PLACEHOLDER);
    }
    
    /**
     * Creates one feature for each of the nine indexes, combining that index's line-delay key,
     * microsecond-delay key and output format. Each feature is named by appending the index, from
     * "OUT_SDI_MDX0" to "OUT_SDI_MDX8", and uses microseconds as its delay unit.
     */
    private List<VideoTimingFeature> createVideoTimingFeatures() {
        List<VideoTimingFeature> features = new ArrayList<>();
        
        for (int i = 0; i < 9; i++) {
            features.add(new VideoTimingFeature(stateHandler, uiMetadataProvider,
                    XIO4901Constants.VIDEO_USER_LINE_DELAY_PARAM[i], null, XIO4901Constants.VIDEO_USER_US_DELAY_PARAM[i], XIO4901Constants.OUTPUT_FORMAT[i], null, null, "OUT_SDI_MDX" + i, DelayUnit.MICROSECONDS));
        }
        
        return features;
        
    }

    /**
     * Creates one feature for each of the nine input delay filters and then each of the nine
     * output delay filters, 18 in total, all built with the same numeric arguments.
     * getBasicAudioProcKeyInfo is called once per feature, before that feature's delay filter is
     * set.
     */
    private List<AudioProcFeature> createAudioProcFeatures() {
        List<AudioProcFeature> features = new ArrayList<AudioProcFeature>();

        AudioProcKeyInfo keyInfo;
        for (int i = 0; i < 9; i++) {
            keyInfo = XIO4901Constants.getBasicAudioProcKeyInfo();
            keyInfo.setDelayFilter(XIO4901Constants.AUDIO_DELAY_INPUT_FILTERS[i]);
            features.add(new AudioProcFeature(stateHandler, 4, keyInfo, 50, 10));
        }

        for (int i = 0; i < 9; i++) {
            keyInfo = XIO4901Constants.getBasicAudioProcKeyInfo();
            keyInfo.setDelayFilter(XIO4901Constants.AUDIO_DELAY_OUTPUT_FILTERS[i]);
            features.add(new AudioProcFeature(stateHandler, 4, keyInfo, 50, 10));
        }

        return features;
        
    }
    
    private VideoFreezeFeature createVideoFreezeFeature() {
        return new VideoFreezeFeature(
                stateHandler, XIO4901Constants.INPUT_COLOR);
    }
    
    private TestPatternFeature createTestPatternFeature() {
        // Flattens four key arrays into one array in this order: input enables, output enables,
        // input tone selects, output tone selects.
        Key[] testPatternKeys = Stream.of(XIO4901Constants.TEST_PATTERN_INPUT_ENABLE, XIO4901Constants.TEST_PATTERN_OUTPUT_ENABLE, XIO4901Constants.INPUT_AUDIO_TONE_SELECT, XIO4901Constants.OUTPUT_AUDIO_TONE_SELECT)
                .flatMap(Stream::of)
                .toArray(Key[]::new);

        // SDI_MDX appears in both lists, so it allows both audio and video patterns. SDI_MADI
        // allows only audio, and SDI allows only video.
        List<String> validStreamTypeForAudioPattern = Arrays.asList(StreamType.SDI_MDX.getTypeString(), StreamType.SDI_MADI.getTypeString());
        List<String> validStreamTypeForVideoPattern = Arrays.asList(StreamType.SDI.getTypeString(), StreamType.SDI_MDX.getTypeString());
        return new TestPatternFeature(stateHandler, uiMetadataProvider, null, null, null,
                XIO4901Constants.TEST_PATTERN_GLOBAL_AUDIO_TONE_GEN_FREQ, XIO4901Constants.TEST_PATTERN_GLOBAL_AUDIO_TONE_GEN_LEVEL, TestPatternConstants.getAudioToneGeneratorDbKey("AUDIO_TONE_GEN_LEVEL"), testPatternKeys, 
                XIO4901Constants.INPUT_STREAM_TYPES, XIO4901Constants.OUTPUT_STREAM_TYPES, XIO4901Constants.INPUT_ENABLES, XIO4901Constants.OUTPUT_ENABLES,
                validStreamTypeForAudioPattern, validStreamTypeForVideoPattern);
    }
    
    private LoadFactoryFeature createLoadFactoryFeature() {
        return new LoadFactoryFeature(stateHandler,
                uiMetadataProvider, XIO4901Constants.FACTORY_ALARM, XIO4901Constants.FACTORY_PARAM,
                XIO4901Constants.FACTORY_PRESET, XIO4901Constants.FACTORY_NETWORK);
    }

    /**
     * Configures the presets feature with 8 presets, "User" and "USER" as its two labels, and the
     * current-preset and preset-name keys.
     */
    private GlobalPresetsFeature createUserPresetsFeature() {
        return new GlobalPresetsFeature(stateHandler, 8,
                XIO4901Constants.PRESETS_CURRENT_USER_PRESET, "User",
                "USER", XIO4901Constants.PRESETS_NAME);
    }

    private TechnicalSupportFeature createTechnicalSupportFeature() {
        return new TechnicalSupportFeature(stateHandler);
    }
    
    private HealthMonitoringFeature createHealthMonitoringFeature() {
        return new HealthMonitoringFeature(
                stateHandler, uiMetadataProvider, XIO4901Constants.ALARM_HARDWARE_FAILURE, XIO4901Constants.HEALTH_FAN_FPGA, null, null, XIO4901Constants.ALARM_FPGA_TEMP_FAILURE);
    }
    
    private AbstractFeature createReferenceFeature() {
        return new AlarmBasedReferenceFeature(
                stateHandler, uiMetadataProvider, XIO4901Constants.ALARM_REFERENCE_MISSING);
    }
    
    private ServiceLifecycleFollower createManualControlFeature() {
        return new ManualControlFeature(stateHandler, eventHandler, uiMetadataProvider);
    }
    
    /**
     * The alarm builder may return any number of features, and all of them are appended to the
     * lifecycle list.
     */
    private Collection<StateFeature> createXIOAlarmFeatureList() {
        return new XIOAlarmFeatureBuilder(info, stateHandler, uiMetadataProvider).getFeatures();
    }
    
    private ServiceLifecycleFollower createTopologyManagerFeature() {
        return new XIO4901TopologyManagerFeature(stateHandler, info.getCardUniqueId());
    }
    private String getManufactoringProcess() {
        return MANUFACTORING_PROCESS;
    }
    
    private ServiceLifecycleFollower createAudioAlarmsManagerFeature() {
        return new AudioAlarmsManagerFeature(stateHandler);
    }
}
