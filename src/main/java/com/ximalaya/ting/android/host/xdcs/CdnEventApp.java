/*
 * Holds one CDN event record on top of EventRecordApp: a CdnUserAppInfo payload plus type, trace
 * and span identifiers, each exposed through a plain getter and setter. @Keep stops shrinking
 * tools from renaming or removing the class, so serializers that work by reflection still find its
 * fields.
 */
package com.ximalaya.ting.android.host.xdcs;

import androidx.annotation.Keep;

@Keep
public class CdnEventApp extends EventRecordApp {

    public CdnUserAppInfo props;
    public String type;
    public String traceId;
    public String spanId;

    public CdnUserAppInfo getProps() {
        return props;
    }

    public String getSpanId() {
        return spanId;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getType() {
        return type;
    }

    public void setProps(CdnUserAppInfo props) {
        this.props = props;
    }

    public void setSpanId(String spanId) {
        this.spanId = spanId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Only the four fields declared here appear in the text; nothing inherited from
        // EventRecordApp is included.
        return "CdnEventApp [props=" + this.props + ", type=" + this.type + ", traceId=" + this.traceId + ", spanId=" + this.spanId + "]";
    }

}
