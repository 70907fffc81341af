package com.garvezo.domain.interactor;

import com.garvezo.domain.Member;
import com.garvezo.domain.repository.MemberRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use case that loads the current member. It has no parameters to set before building.
 */
public class MemberInteractor extends UseCase {

    /**
     * Repository for the member
     */
    private MemberRepository memberRepository;

    /**
     *  Inject dependencies
     *
     * @param memberRepository repository used to get the member
     */
    @Inject
    public MemberInteractor(MemberRepository memberRepository) {
        this.memberRepository = memberRepository;
    }

    /**
     * Build an {@link Observable} which will return a {@link Member}
     */
    @Override
    protected Observable<Member> buildUseCaseObservable() {
        // Each build asks the repository again, so a later build can give a newer member.
        return memberRepository.getMember();
    }

}
