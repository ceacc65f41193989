package ontime

// 선언 종류이면서 검사기와 일치하는 클래스 선언만 통과시킵니다.
internal class ClassDeclarationFilter(private val resolver: DescriptorResolver) : Function1<OverriddenDescriptor, Boolean> {
   override fun invoke(overridden: OverriddenDescriptor): Boolean {
      // The kind check runs first, so the cast only applies to declarations.
      return overridden.kind == DescriptorKind.DECLARATION && resolver.checker.matches(overridden.declaration as ClassDescriptor)
   }
}
