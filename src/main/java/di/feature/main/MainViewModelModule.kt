package di.feature.main

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.di.ViewModelProviderFactory
import app.ui.base.BaseActivity
import dagger.Module
import dagger.Provides
import kr.mellevo.pairing.owner.feature.main.MainViewModel

/*
Provides the main view model and the ViewModelProvider.Factory that creates it.
*/
@Module
class MainViewModelModule constructor(
        private val activity: BaseActivity,
        private val savedInstanceState: Bundle?,
        private val initFunction: (ViewModel) -> Unit = {}
) {
    @Provides
    fun provideMainViewModel(): MainViewModel =
            ViewModelProvider(activity, activity.viewModelProviderFactory).get(MainViewModel::class.java)

    @Provides
    fun provideViewModelProviderFactory(intentExtractor: BundleExtras, contextSupplier: ContextSupplier): ViewModelProvider.Factory =
            ViewModelProviderFactory(savedInstanceState, initFunction, intentExtractor, contextSupplier)
                    .provides(MainViewModel::class, { MainViewModel() })
}
