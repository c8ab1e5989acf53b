package app.viewmodel.support;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.reflect.KClass;

public final class ViewModelFactory implements e0_2 {
	/**
	 * Shared stateless instance.
	 */
	public static final ViewModelFactory instance = new ViewModelFactory();

	@Override
	public final ViewModel createViewModel(Class modelClass, CreationExtras extras) {
		return createViewModel(modelClass);
	}

	// Creating from a plain Class is not supported by this factory
	@Override
	public final ViewModel createViewModel(Class cls) {
		return ViewModelProviders.INSTANCE.unsupportedCreateViewModel$lifecycle_viewmodel_release();
	}

	/**
	 * Only this overload uses modelClass: it is turned into a Java class and passed to a new NewInstanceFactory;
	 * extras are ignored.
	 */
	@Override
	public final ViewModel createViewModel(KClass modelClass, CreationExtras extras) {
		Intrinsics.checkNotNullParameter(modelClass, "modelClass");
		return new ViewModelProvider.NewInstanceFactory().create(JvmClassMappingKt.getJavaClass(modelClass));
	}
}
