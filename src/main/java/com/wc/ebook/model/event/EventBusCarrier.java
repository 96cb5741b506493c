/*
 * Pairs an event type string with an untyped payload. The one-argument constructor leaves object
 * null, so a receiver should match eventType before casting object.
 */
package com.wc.ebook.model.event;

public class EventBusCarrier {

    public String eventType;
    public Object object;

    public EventBusCarrier(){}
    public EventBusCarrier(String eventType){
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
