/*
 * Builds MemberInteractor objects for Dagger by passing a repository from the provider into the
 * constructor.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.MemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberInteractor_Factory implements Factory<MemberInteractor> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  public MemberInteractor_Factory(Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public MemberInteractor get() {
    // Asks the provider on each call and returns a new interactor.
    return newInstance(memberRepositoryProvider.get());
  }

  public static MemberInteractor_Factory create(
      Provider<MemberRepository> memberRepositoryProvider) {
    return new MemberInteractor_Factory(memberRepositoryProvider);
  }

  /**
   * Builds an interactor straight from a repository, skipping the Provider.
   */
  public static MemberInteractor newInstance(MemberRepository memberRepository) {
    return new MemberInteractor(memberRepository);
  }
}
