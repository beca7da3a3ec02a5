// Stand-in for the iControl platform's state tracker: the card's parameters, held in memory.
package com.gv.card.service.host;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * The card's parameters, held in memory, serving each feature its {@link StateHandler}. A unit of
 * work that an observer is interested in is handed to it once all its keys have a value, and again
 * whenever one of them changes.
 */
public class CardState implements Function<StateObserver, StateHandler> {

    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<UnitOfWork, StateObserver> interests = new LinkedHashMap<>();
    private final List<UnitOfWork> ownedUnits = new ArrayList<>();
    private BiConsumer<String, Object> changeListener = (name, value) -> { };

    @Override
    public StateHandler apply(StateObserver observer) {
        return new StateHandler() {

            @Override
            public void requestOwnership(Collection<UnitOfWork> units, PushStrategyType strategy) {
                ownedUnits.addAll(units);
            }

            @Override
            public void addInterests(Set<UnitOfWork> units) {
                for (UnitOfWork unit : units) {
                    interests.put(unit, observer);
                    dispatch(unit, observer);
                }
            }

            @Override
            public void set(RuntimeMessage message) {
                message.getParameters().forEach((name, value) -> System.out.println("card <- " + name + " = " + value));
                update(message.getParameters());
            }

            @Override
            public Object get(String name) {
                return values.get(name);
            }
        };
    }

    /** A change of a parameter on the card */
    public void change(String name, Object value) {
        update(Collections.singletonMap(name, value));
    }

    public Object get(String name) {
        return values.get(name);
    }

    public List<UnitOfWork> getOwnedUnits() {
        return ownedUnits;
    }

    /** @param changeListener told of each value that changes */
    public void setChangeListener(BiConsumer<String, Object> changeListener) {
        this.changeListener = changeListener;
    }

    private void update(Map<String, Object> changes) {
        Set<String> changed = new HashSet<>();
        changes.forEach((name, value) -> {
            boolean known = values.containsKey(name);
            if (!Objects.equals(values.put(name, value), value) || !known) {
                changed.add(name);
                changeListener.accept(name, value);
            }
        });
        for (Map.Entry<UnitOfWork, StateObserver> interest : new ArrayList<>(interests.entrySet())) {
            if (!Collections.disjoint(interest.getKey().getKeys(), changed)) {
                dispatch(interest.getKey(), interest.getValue());
            }
        }
    }

    private void dispatch(UnitOfWork unit, StateObserver observer) {
        if (values.keySet().containsAll(unit.getKeys())) {
            RuntimeMessage state = new RuntimeMessage();
            unit.getKeys().forEach(name -> state.addParameter(name, values.get(name)));
            observer.updated(new StateChangeEvent(unit.getId(), state));
        }
    }
}
