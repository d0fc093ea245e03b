package app.binding.repository;

import f.x.e.c.g_2;

/**
 * State type for BindingViewModel, which installs a new instance in its constructor.
 */
public class BindingRepositoryState extends g_2 {
}
