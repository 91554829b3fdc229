package ads.di

import kc.b

// Module built with the library's default createdAtStart and the SDK's declarations.
val module: fc.a_2 = b(moduleDeclaration = AdsModuleGroup.declaration)
