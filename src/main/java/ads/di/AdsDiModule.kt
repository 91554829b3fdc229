package ads.di

import org.koin.dsl.module
import org.koin.core.module.Module

// Module built with the library's default createdAtStart and the SDK's declarations.
val module: Module = module(moduleDeclaration = AdsModuleGroup.declaration)
