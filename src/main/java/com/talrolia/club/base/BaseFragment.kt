/*
 * Fragments get a typed binding by reflection: onCreateView calls the static inflate of the
 * subclass's type argument and returns its root.
 */
package com.talrolia.club.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the subclass's type argument in onCreateView.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Set only in onCreateView; reading it earlier throws.
     */
    lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The concrete fragment must extend BaseFragment<X> directly with a class argument, or a
        // cast here throws.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }
}
