// Stand-in for kotlin-reflect's CallableMemberDescriptor.Kind (used by ClassDeclarationFilter.kt); compile-only.
package ontime

enum class DescriptorKind {
    DECLARATION
}
