/*
 * Serves MemberRepository to Dagger by way of ApplicationModule.provideMemberRepository. get()
 * obtains a MemberDataRepository from the injected provider and passes it, together with the
 * module, to the static method, where the module returns it under the interface type and a null
 * becomes a NullPointerException. Every call repeats this lookup, because the class holds no
 * result.
 */
package com.garvezo.android.di.module;

import com.garvezo.data.repository.MemberDataRepository;
import com.garvezo.domain.repository.MemberRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMemberRepositoryFactory
    implements Factory<MemberRepository> {
  private final ApplicationModule module;

  /**
   * Source of the concrete member repository, asked on each get().
   */
  private final Provider<MemberDataRepository> memberDataRepositoryProvider;

  public ApplicationModule_ProvideMemberRepositoryFactory(
      ApplicationModule module, Provider<MemberDataRepository> memberDataRepositoryProvider) {
    this.module = module;
    this.memberDataRepositoryProvider = memberDataRepositoryProvider;
  }

  @Override
  public MemberRepository get() {
    return provideMemberRepository(module, memberDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideMemberRepositoryFactory create(
      ApplicationModule module, Provider<MemberDataRepository> memberDataRepositoryProvider) {
    return new ApplicationModule_ProvideMemberRepositoryFactory(
        module, memberDataRepositoryProvider);
  }

  public static MemberRepository provideMemberRepository(
      ApplicationModule instance, MemberDataRepository memberDataRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideMemberRepository(memberDataRepository));
  }
}
