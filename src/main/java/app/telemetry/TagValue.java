/*
 * Defines a protobuf lite message holding a type enum number, a custom type enum number and a
 * string value, built only through its nested Builder. Each Builder setter calls copyOnWrite and
 * then the matching private setter on the message, which stores enums as their numbers and records
 * in bitField0_ when the string is set. The protobuf runtime calls dynamicMethod to create
 * instances and builders, to read the field layout and to get one shared parser, which is created
 * on first use. DEFAULT_INSTANCE is created and registered in the static initializer, and
 * newBuilder depends on it.
 */
package app.telemetry;

/**
 * A typed tag value message.
 */
public final class TagValue extends
    com.google.protobuf.GeneratedMessageLite<TagValue, TagValue.Builder>
    implements com.google.protobuf.MessageLiteOrBuilder {
  private TagValue() {
    // setValue rejects null, so value_ is never null.
    value_ = "";
  }

  /**
   * Presence bits: setValue sets 0x00000001; no other setter here touches this field.
   */
  private int bitField0_;

  /**
   * Holds the enum's number rather than the constant, so a number with no constant is kept as it
   * is and getType maps it on read.
   */
  private int type_;
  /**
   * A number with no enum value gives UNRECOGNIZED.
   */
  public ValueType getType() {
    ValueType result = ValueType.forNumber(type_);
    return result == null ? ValueType.UNRECOGNIZED : result;
  }
  private void setType(ValueType value) {
    type_ = value.getNumber();
  }

  private int customType_;
  private void setCustomType(CustomType value) {
    customType_ = value.getNumber();
  }

  private java.lang.String value_;
  private void setValue(
      java.lang.String value) {
    // getClass() throws NullPointerException on null, so a null value fails here before the
    // presence bit or the field is changed.
    value.getClass();
  bitField0_ |= 0x00000001;
    value_ = value;
  }

  public static Builder newBuilder() {
    // The Builder starts from DEFAULT_INSTANCE, so every field begins at its default until a
    // setter runs.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * The builder of {@link TagValue}.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        TagValue, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public ValueType getType() {
      return instance.getType();
    }
    public Builder setType(ValueType value) {
      // Gives the builder its own mutable instance before the write, so a message returned earlier
      // by build() is not changed by later setter calls.
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    public Builder setValue(
        java.lang.String value) {
      copyOnWrite();
      instance.setValue(value);
      return this;
    }
    public Builder setCustomType(CustomType value) {
      copyOnWrite();
      instance.setCustomType(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The runtime picks one operation per call; an operation not handled here falls through to the
    // exception after the switch.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TagValue();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // The protobuf runtime looks the fields up by name, through reflection
          Object[] objects = new Object[] {
            "bitField0_",
            "type_",
            "customType_",
            "value_",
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
        com.google.protobuf.Parser<TagValue> parser = PARSER;
        // Double-checked locking: the volatile PARSER lets the unlocked read see a published
        // parser, and the second check under the lock ensures that only one parser is ever stored.
        if (parser == null) {
          synchronized (TagValue.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<TagValue>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports the message as initialized, because no field is checked for being set.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      // Nothing is memoized, so there is nothing to store.
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final TagValue DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TagValue();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TagValue.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<TagValue> PARSER;

}
