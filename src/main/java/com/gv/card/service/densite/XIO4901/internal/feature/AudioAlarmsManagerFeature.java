/*
 * Turns the card's audio presence alarm arrays, one per input and one per output, into separate
 * feature alarms, one for each channel. init first claims ownership of 9×16 feature alarm keys for
 * inputs and for outputs. It then subscribes to 9 input and 9 output source alarm keys, recording
 * their names in two sets. Each update is routed by those sets. The event id gives the row index,
 * and each array element, up to 16, becomes a ServiceAlarmStatus. All results are pushed in one
 * set call.
 */
package com.gv.card.service.densite.XIO4901.internal.feature;

import com.gv.card.service.alarm.api.ServiceAlarmStatus;
import com.gv.card.service.commons.key.KeyUtils;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.densite.XIO4901.common.XIO4901Constants;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.apache.log4j.Logger;

/**
 * Feature used to manage audio presence alarms.
 *
 */
public class AudioAlarmsManagerFeature extends AbstractFeature
{

	private static final Logger log = Logger.getLogger(AudioAlarmsManagerFeature.class);

	/**
	 * Filled by addInterests and read by updated to tell input source keys from output source
	 * keys, so init must have run before events are handled.
	 */
	Set<String> interestsInput = new HashSet<String>();
	Set<String> interestsOutput = new HashSet<String>();
	
	public AudioAlarmsManagerFeature(Function<StateObserver, StateHandler> stateHandler) {
		super(stateHandler);
	}

	@Override
	public String getInfo() {
		return "XIO4901 audio alarms manager feature";
	}

	
	@Override
	public void init() {
		
		requestOwnerships();
		addInterests();
	}

    /**
     * Request the ownership of feature audio presence alarms
     */
    private void requestOwnerships() {
    	
		List<String> paramInputList = new ArrayList<>();
		
		// Walks 9 rows × 16 channels, so 144 key names go into a single unit of work.
		for (int input = 0 ; input < 9 ; input++) {
			
			for (int channel = 0 ; channel < 16 ; channel++) {
				paramInputList.add(XIO4901Constants.ALARM_FEATURE_INPUT_AUDIO_PRESENCE[input][channel].name());
			}
		}
		
		// The input keys and the output keys are claimed as two separate units, both with the
		// FORCE_SET push strategy.
		getStateHandler().requestOwnership(Collections.singleton(new UnitOfWork("ownedFeatureAudioInputAlarms", paramInputList)), StateHandler.PushStrategyType.FORCE_SET);
		
    	List<String> paramOutputList = new ArrayList<>();
		
		for (int output = 0 ; output < 9 ; output++) {
			
			for (int channel = 0 ; channel < 16 ; channel++) {
				paramOutputList.add(XIO4901Constants.ALARM_FEATURE_OUTPUT_AUDIO_PRESENCE[output][channel].name());
			}
		}
		
		getStateHandler().requestOwnership(Collections.singleton(new UnitOfWork("ownedFeatureAudioOutputAlarms", paramOutputList)), StateHandler.PushStrategyType.FORCE_SET);
		
	}
    
    /**
     * Declare interests on source audio presence alarms
     */
    private void addInterests() {
		
    	// Collects 18 single-key units, one per source alarm; the same names go into the lookup
    	// sets.
    	Set<UnitOfWork> interests = new HashSet<>();
    	
    	for (int input = 0 ; input < 9 ; input++){
			interests.add(new UnitOfWork(XIO4901Constants.ALARM_INPUT_AUDIO_PRESENCE[input].name()));
			interestsInput.add(XIO4901Constants.ALARM_INPUT_AUDIO_PRESENCE[input].name());
		}
    	
    	for (int output = 0 ; output < 9 ; output++){
			interests.add(new UnitOfWork(XIO4901Constants.ALARM_OUTPUT_AUDIO_PRESENCE[output].name()));
			interestsOutput.add(XIO4901Constants.ALARM_OUTPUT_AUDIO_PRESENCE[output].name());
		}
    	
    	getStateHandler().addInterests(interests);
	}

    /**
     * Handle interest value updates, converting them in feature alarm values
     */
	@Override
	public void updated(StateChangeEvent event) {
    	
		String id = event.getId();
		RuntimeMessage state = event.getState();
		
		// The index parsed from the key name selects the row of the feature alarm table; a value
		// outside 0..8 would throw ArrayIndexOutOfBoundsException on lookup.
		int index = KeyUtils.getIndexNumber(id);
		
		List<Object> alarmValues = state.getArrayParameterAsList(id);
		// Caps the loop at the 16 channels the table holds. For example, a 10-element array
		// updates only channels 0–9 and leaves channels 10–15 unset in this update.
		int maxChannel = Math.min(alarmValues.size(), 16);
		
		RuntimeMessage update = new RuntimeMessage();
		
		if(interestsInput.contains(id)) {
			
			for (int channel = 0 ; channel < maxChannel ; channel++) {
				
				// Each array element is expected to be a String status and is cast directly.
				String alarmStatus = (String) alarmValues.get(channel);
				String alarmKeyName = XIO4901Constants.ALARM_FEATURE_INPUT_AUDIO_PRESENCE[index][channel].name();
				ServiceAlarmStatus alarmState = getServiceAlarmStatus(alarmStatus);
				update.addParameter(alarmKeyName, alarmState);
			}
		}
		
		if(interestsOutput.contains(id)) {
			
			for (int channel = 0 ; channel < maxChannel ; channel++) {
    			
				String alarmStatus = (String) alarmValues.get(channel);
				String alarmKeyName = XIO4901Constants.ALARM_FEATURE_OUTPUT_AUDIO_PRESENCE[index][channel].name();
				ServiceAlarmStatus alarmState = getServiceAlarmStatus(alarmStatus);
				update.addParameter(alarmKeyName, alarmState);
			}
		}
		
		
		
		// Sent even when the id matched neither set, in which case the message carries no
		// parameters.
		getStateHandler().set(update);
	}

	/**
	 * Maps card status strings to alarm levels: "ALARM_ON" gives CRITICAL, "ALARM_OFF" gives
	 * NORMAL and "ALARM_DISABLED" gives DISABLED. Any other string gives UNKNOWN, while a null
	 * status makes the switch throw NullPointerException.
	 */
	private ServiceAlarmStatus getServiceAlarmStatus(String status) {
		
		ServiceAlarmStatus alarmStatus = null;
		
		switch (status) {
		case "ALARM_DISABLED":
			alarmStatus = ServiceAlarmStatus.DISABLED;
			break;
		case "ALARM_OFF":
			alarmStatus = ServiceAlarmStatus.NORMAL;
			break;
		case "ALARM_ON":
			alarmStatus = ServiceAlarmStatus.CRITICAL;
			break;
		default:
			alarmStatus = ServiceAlarmStatus.UNKNOWN;
			break;
		}
		
		return alarmStatus;
	}

}
