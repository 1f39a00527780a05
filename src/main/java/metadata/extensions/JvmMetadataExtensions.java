/*
 * Declares protobuf-lite extensions that attach extra data to metadata messages, and registers all
 * of them in one call. Most add a repeated, unpacked AttachedData field to one message type. Two
 * are singular: an INT32 on ContainerProto and a Value message on PropertyProto. A parser decodes
 * these fields as extensions only when it is given a registry that registerExtensions has filled.
 */
package metadata.extensions;

import protos.AttachedData;
import protos.ClassProto;
import protos.ConstructorProto;
import protos.ContainerProto;
import protos.EnumEntryProto;
import protos.FunctionProto;
import protos.PropertyProto;
import protos.TypeAliasProto;
import protos.TypeParameterProto;
import protos.ValueParameterProto;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public abstract class JvmMetadataExtensions {
    /**
     * Singular INT32 on ContainerProto at field number 151, with default 0. Reading it from a
     * message that lacks the field yields 0.
     */
    public static final GeneratedMessageLite.GeneratedExtension priorityExtension = GeneratedMessageLite.newSingularGeneratedExtension(ContainerProto.getDefaultInstance(), 0, null, null, 151, WireFormat.FieldType.INT32, Integer.class);
    /**
     * Repeated, unpacked AttachedData on ClassProto at field number 150. The same number is reused
     * on other message types below, which is allowed because extension numbers only need to be
     * unique within each extended message.
     */
    public static final GeneratedMessageLite.GeneratedExtension classExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ClassProto.getDefaultInstance(), AttachedData.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, AttachedData.class);
    public static final GeneratedMessageLite.GeneratedExtension constructorExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ConstructorProto.getDefaultInstance(), AttachedData.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, AttachedData.class);
    public static final GeneratedMessageLite.GeneratedExtension functionExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(FunctionProto.getDefaultInstance(), AttachedData.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, AttachedData.class);
    public static final GeneratedMessageLite.GeneratedExtension propertyExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(PropertyProto.getDefaultInstance(), AttachedData.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, AttachedData.class);
    /**
     * Getter and setter data use 152 and 153 on PropertyProto, so they stay apart from the general
     * property list at 150 on the same message.
     */
    public static final GeneratedMessageLite.GeneratedExtension propertyGetterExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(PropertyProto.getDefaultInstance(), AttachedData.getDefaultInstance(), null, 152, WireFormat.FieldType.MESSAGE, false, AttachedData.class);
    public static final GeneratedMessageLite.GeneratedExtension propertySetterExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(PropertyProto.getDefaultInstance(), AttachedData.getDefaultInstance(), null, 153, WireFormat.FieldType.MESSAGE, false, AttachedData.class);
    /**
     * Singular AttachedData.Entry.Value on PropertyProto at 151. Its default is the Value default
     * instance, so a missing field reads as an empty Value rather than null.
     */
    public static final GeneratedMessageLite.GeneratedExtension compileTimeValueExtension = GeneratedMessageLite.newSingularGeneratedExtension(PropertyProto.getDefaultInstance(), AttachedData.Entry.Value.getDefaultInstance(), AttachedData.Entry.Value.getDefaultInstance(), null, 151, WireFormat.FieldType.MESSAGE, AttachedData.Entry.Value.class);
    public static final GeneratedMessageLite.GeneratedExtension enumEntryExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(EnumEntryProto.getDefaultInstance(), AttachedData.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, AttachedData.class);
    public static final GeneratedMessageLite.GeneratedExtension typeAliasExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(TypeAliasProto.getDefaultInstance(), AttachedData.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, AttachedData.class);
    public static final GeneratedMessageLite.GeneratedExtension typeParameterExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(TypeParameterProto.getDefaultInstance(), AttachedData.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, AttachedData.class);
    public static final GeneratedMessageLite.GeneratedExtension valueParameterExtension = GeneratedMessageLite.newRepeatedGeneratedExtension(ValueParameterProto.getDefaultInstance(), AttachedData.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, AttachedData.class);

    public JvmMetadataExtensions() {
    }

    /**
     * Adds each of the twelve extensions to the given registry. Any extension left out here would
     * not be recognised when parsing with that registry, so call this before parsing.
     */
    public static void registerExtensions(ExtensionRegistryLite registry) {
        registry.add(priorityExtension);
        registry.add(classExtension);
        registry.add(constructorExtension);
        registry.add(functionExtension);
        registry.add(propertyExtension);
        registry.add(propertyGetterExtension);
        registry.add(propertySetterExtension);
        registry.add(compileTimeValueExtension);
        registry.add(enumEntryExtension);
        registry.add(typeAliasExtension);
        registry.add(typeParameterExtension);
        registry.add(valueParameterExtension);
    }

}
