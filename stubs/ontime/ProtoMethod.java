// Stand-in for protobuf-lite's GeneratedMessageLite.MethodToInvoke as shaded in Play services (renamed) (used by ModeSwitchMap.java); compile-only.
package ontime;

public enum ProtoMethod {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
