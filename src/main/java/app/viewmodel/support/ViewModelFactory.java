package app.viewmodel.support;

import android.support.v4.media.t_2;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders;

import app.viewmodel.ApproverTabSelectedListener;

import app.common.Intrinsics;

import kotlin.reflect.KClass;

public final class ViewModelFactory implements e0_2 {
	/**
	 * Shared stateless instance.
	 */
	public static final ViewModelFactory instance = new ViewModelFactory();

	@Override
	public final a0_2 a(Class modelClass, ApproverTabSelectedListener extras) {
		return b(modelClass);
	}

	// Creating from a plain Class is not supported by this factory
	@Override
	public final a0_2 b(Class cls) {
		return ViewModelProviders.INSTANCE.unsupportedCreateViewModel$lifecycle_viewmodel_release();
	}

	/**
	 * Only this overload uses modelClass: it is turned into a Java class and passed to t_2.d;
	 * extras are ignored.
	 */
	@Override
	public final a0_2 c(KClass modelClass, ApproverTabSelectedListener extras) {
		Intrinsics.checkNotNullParameter(modelClass, "modelClass");
		return t_2.d(Intrinsics.getJavaClass(modelClass));
	}
}
