/*
 * Looks up a package fragment for each FqName in the package map of owner's container, skips
 * lookups that return null, and returns the compacted list as an array.
 */
package ontime

import java.util.ArrayList

// 하위 패키지 배열을 제공합니다.
internal class SubpackageArrayProvider(private val owner: PackageSource) : () -> Array<PackageFragment> {
   // 하위 패키지 배열을 만듭니다.
   override fun invoke(): Array<PackageFragment> {
      val packageMap: Map<Name, FqName> = owner.container.getPackageMap()
      val list = packageMap.values.mapNotNullTo(ArrayList<PackageFragment>()) { name ->
         owner.resolver.components.provider.findPackage(owner.container, name)
      }
      return list.compact().toTypedArray()
   }
}
