package ontime

// 함수 클래스의 멤버 스코프를 정의합니다.
// 이 클래스는 BaseClassMemberScope를 상속받습니다.
internal class FunctionClassMemberScope(storageManager: StorageManager, containingClass: FunctionClassDescriptor) : BaseClassMemberScope(storageManager, containingClass) {
   // 생성자를 반환합니다.
   override fun getConstructors(): List<FunctionDescriptor> {
      val c = containingClass as FunctionClassDescriptor
      // Only Function and SuspendFunction get a single constructor, with true passed only for
      // SuspendFunction; every other kind yields an empty list.
      return when (c.functionKind) {
         FunctionClassDescriptor.Kind.Function -> {
            // 함수 생성자를 만들어 반환합니다.
            listOf(FunctionConstructors.createConstructor(c, false))
         }
         FunctionClassDescriptor.Kind.SuspendFunction -> {
            // 일시 중지 함수 생성자를 만들어 반환합니다.
            listOf(FunctionConstructors.createConstructor(c, true))
         }
         else -> emptyList()
      }
   }
}
