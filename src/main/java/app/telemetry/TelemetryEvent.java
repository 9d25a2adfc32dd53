/*
 * Defines a protobuf lite telemetry event with an event type number, a timestamps message, a
 * double time value, a string-to-string tag map, a string-to-integer tag map and an event id
 * string. Reads go through public getters that return read-only maps, and writes go through the
 * nested Builder, whose setters call copyOnWrite and then the message's private setters. Both maps
 * start as the shared empty map field and are swapped for a mutable copy on their first write.
 * dynamicMethod is the runtime's hook for creating instances and builders, describing the fields,
 * including each map's default entry, and returning a parser created once and then shared.
 */
package app.telemetry;

/**
 * A telemetry event message: the event type, timestamp, time value, string and integer tags, and the
 * event id.
 */
public final class TelemetryEvent extends
    com.google.protobuf.GeneratedMessageLite<TelemetryEvent, TelemetryEvent.Builder>
    implements com.google.protobuf.MessageLiteOrBuilder {
  private TelemetryEvent() {
    // The empty map field cannot be written to; getMutableStringTags and getMutableIntTags replace
    // it with a copy before the first put.
    stringTags_ = com.google.protobuf.MapFieldLite.emptyMapField();
    intTags_ = com.google.protobuf.MapFieldLite.emptyMapField();
    eventId_ = "";
  }

  /**
   * Presence bits: 0x00000001 is set by setEventId and 0x00000002 by setTimeValue, so after
   * calling both, bitField0_ is 3.
   */
  private int bitField0_;

  /**
   * Nested holder, so the default entry is created only when the class is first used, which here
   * is when BUILD_MESSAGE_INFO runs.
   */
  private static final class StringTagsHolder {
    static final com.google.protobuf.MapEntryLite<
        java.lang.String, java.lang.String> stringTagsDefault =
          com.google.protobuf.MapEntryLite.newDefaultInstance(
              com.google.protobuf.WireFormat.FieldType.STRING,
              "",
              com.google.protobuf.WireFormat.FieldType.STRING,
              "");
  }
  private com.google.protobuf.MapFieldLite<
      java.lang.String, java.lang.String> stringTags_;
  private com.google.protobuf.MapFieldLite<String, String>
  getInternalStringTags() {
    return stringTags_;
  }
  private java.util.Map<java.lang.String, java.lang.String>
  getMutableStringTagsView() {
    // The returned MapFieldLite is itself a java.util.Map, so putAll on it writes straight into
    // this message's map.
    return getMutableStringTags();
  }

  /**
   * Before a write, an immutable map is first replaced with a mutable copy.
   */
  private com.google.protobuf.MapFieldLite<String, String>
  getMutableStringTags() {
    // After the first write the map is already mutable, so a later write reuses it and makes no
    // second copy.
    if (!stringTags_.isMutable()) {
      stringTags_ = stringTags_.mutableCopy();
    }
    return stringTags_;
  }

  public java.util.Map<java.lang.String, java.lang.String> getStringTags() {
    // Callers can read the tags but cannot add or remove any through this map.
    return java.util.Collections.unmodifiableMap(
        getInternalStringTags());
  }
  private static final class IntTagsHolder {
    /**
     * Values are written with the uint32 wire type; an Integer of -1 is written as 4294967295 and
     * is read back as -1.
     */
    static final com.google.protobuf.MapEntryLite<
        java.lang.String, java.lang.Integer> intTagsDefault =
          com.google.protobuf.MapEntryLite.newDefaultInstance(
              com.google.protobuf.WireFormat.FieldType.STRING,
              "",
              com.google.protobuf.WireFormat.FieldType.UINT32,
              0);
  }
  private com.google.protobuf.MapFieldLite<
      java.lang.String, java.lang.Integer> intTags_;
  private com.google.protobuf.MapFieldLite<String, Integer>
  getInternalIntTags() {
    return intTags_;
  }
  private java.util.Map<java.lang.String, java.lang.Integer>
  getMutableIntTagsView() {
    return getMutableIntTags();
  }

  private com.google.protobuf.MapFieldLite<String, Integer>
  getMutableIntTags() {
    if (!intTags_.isMutable()) {
      intTags_ = intTags_.mutableCopy();
    }
    return intTags_;
  }

  public java.util.Map<java.lang.String, java.lang.Integer> getIntTags() {
    return java.util.Collections.unmodifiableMap(
        getInternalIntTags());
  }
  /**
   * Stores the enum number rather than the constant, so getCustomEventType can report UNRECOGNIZED
   * for a number that has no constant.
   */
  private int eventType_;
  /**
   * A number with no enum value gives UNRECOGNIZED.
   */
  public EventType getCustomEventType() {
    EventType result = EventType.forNumber(eventType_);
    return result == null ? EventType.UNRECOGNIZED : result;
  }
  private void setCustomEventType(EventType value) {
    eventType_ = value.getNumber();
  }

  private Timestamps timestamps_;
  private void setTimestamps(Timestamps value) {
    // Rejects null with NullPointerException; unlike setTimeValue and setEventId, it sets no
    // presence bit.
    value.getClass();
    timestamps_ = value;
  }

  private double timeValue_;
  private void setTimeValue(double value) {
    // Marks the time value as assigned even when the value is 0.0.
    bitField0_ |= 0x00000002;
    timeValue_ = value;
  }

  private java.lang.String eventId_;
  private void setEventId(
      java.lang.String value) {
    // A null id throws here, before the presence bit or eventId_ is changed.
    value.getClass();
  bitField0_ |= 0x00000001;
    eventId_ = value;
  }

  public static Builder newBuilder() {
    // The builder starts from DEFAULT_INSTANCE, so both maps begin empty.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * The builder of {@link TelemetryEvent}.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        TelemetryEvent, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public java.util.Map<java.lang.String, java.lang.String> getStringTags() {
      // instance.getStringTags() is already read-only, so this adds a second read-only wrapper
      // around it.
      return java.util.Collections.unmodifiableMap(
          instance.getStringTags());
    }
    public Builder putAllStringTags(
        java.util.Map<java.lang.String, java.lang.String> values) {
      // copyOnWrite must come first, so the map that the mutable view copies belongs to this
      // builder's instance and not to a message returned earlier by build().
      copyOnWrite();
      instance.getMutableStringTagsView()
          .putAll(values);
      return this;
    }

    public java.util.Map<java.lang.String, java.lang.Integer> getIntTags() {
      return java.util.Collections.unmodifiableMap(
          instance.getIntTags());
    }
    public Builder putAllIntTags(
        java.util.Map<java.lang.String, java.lang.Integer> values) {
      copyOnWrite();
      // Entries whose keys already exist are overwritten by the new values, and all other entries
      // are kept.
      instance.getMutableIntTagsView()
          .putAll(values);
      return this;
    }

    public Builder setEventType(EventType value) {
      copyOnWrite();
      instance.setCustomEventType(value);
      return this;
    }
    public Builder setTimestamps(Timestamps value) {
      copyOnWrite();
      instance.setTimestamps(value);
      return this;
    }
    public Builder setTimeValue(double value) {
      copyOnWrite();
      instance.setTimeValue(value);
      return this;
    }
    public Builder setEventId(
        java.lang.String value) {
      copyOnWrite();
      instance.setEventId(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TelemetryEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // The protobuf runtime looks the fields up by name, through reflection
          Object[] objects = new Object[] {
            "bitField0_",
            "eventType_",
            "timestamps_",
            "timeValue_",
            "stringTags_",
            StringTagsHolder.stringTagsDefault,
            "intTags_",
            IntTagsHolder.intTagsDefault,
            "eventId_",
          };
          String info = "";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              info,
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<TelemetryEvent> parser = PARSER;
        // The same double-checked locking as in TagValue: the volatile read is lock-free, and the
        // locked recheck stores only one parser.
        if (parser == null) {
          synchronized (TelemetryEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<TelemetryEvent>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // No field is required, so the message always counts as initialized.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    // Any operation that is not handled above is rejected here.
    throw new UnsupportedOperationException();
  }


  private static final TelemetryEvent DEFAULT_INSTANCE;
  static {
    // Registration lets the runtime look up this default by class; newBuilder and Builder both
    // start from it.
    DEFAULT_INSTANCE = new TelemetryEvent();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TelemetryEvent.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<TelemetryEvent> PARSER;

}
