/*
 * Declares a loader for each place an annotation can sit: constants, properties, fields,
 * callables, value parameters, extension receivers, types, type parameters and enum entries. Most
 * methods take a ProtoContainer for the enclosing declaration, while the type and type-parameter
 * loaders take a NameResolver instead. Every loader returns a raw List, so callers must know the
 * element type.
 */
package app.metadata;

import java.util.List;

import app.metadata.proto.AnnotationProto;
import app.metadata.proto.EnumEntryProto;
import app.metadata.proto.ProtoMember;
import app.metadata.proto.TypeParameterProto;
import app.metadata.proto.TypeProto;
import app.metadata.proto.ValueParameterProto;
import app.metadata.resolver.NameResolver;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

/**
 * Loads annotations from Protobuf
 */
public interface AnnotationLoader {
    List loadConstantAnnotations(ProtoContainer.ConstantContainer constantContainer);

    List loadPropertyAnnotations(ProtoContainer protoContainer, ProtoMember protoMember);

    List loadCallableAnnotations(ProtoContainer protoContainer, MessageLite proto, AccessorKind accessorKind);

    /**
     * The int and the ValueParameterProto together pick one parameter of the callable given by
     * proto and accessorKind.
     */
    List loadValueParameterAnnotations(ProtoContainer protoContainer, MessageLite proto, AccessorKind accessorKind, int i, ValueParameterProto valueParameterProto);

    List loadExtensionReceiverAnnotations(ProtoContainer protoContainer, MessageLite proto, AccessorKind accessorKind);

    List loadTypeAnnotations(TypeProto typeProto, NameResolver nameResolver);

    List loadEnumEntryAnnotations(ProtoContainer protoContainer, EnumEntryProto enumEntryProto);

    List loadTypeParameterAnnotations(TypeParameterProto typeParameterProto, NameResolver nameResolver);

    List loadFieldAnnotations(ProtoContainer protoContainer, ProtoMember protoMember);

    /**
     * Reads a single annotation proto, resolving names through the given resolver, and returns it
     * as an untyped Object.
     */
    Object readAnnotation(AnnotationProto annotationProto, NameResolver nameResolver);
}
