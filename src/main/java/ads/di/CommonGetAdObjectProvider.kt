package ads.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject

/**
 * Supplies CommonGetAdObject, which depends only on the unqualified AdRepository.
 */
internal object CommonGetAdObjectProvider : Function2<jc.a_2, gc.a_2, CommonGetAdObject> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): CommonGetAdObject {
        return CommonGetAdObject(
            p1.e(AdRepository::class, null, null)
        )
    }
}
