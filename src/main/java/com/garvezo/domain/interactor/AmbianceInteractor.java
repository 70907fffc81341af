package com.garvezo.domain.interactor;

import com.garvezo.domain.Ambiance;
import com.garvezo.domain.repository.AmbianceRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use case that loads the ambiance of one category. Call setCategoryId before building.
 */
public class AmbianceInteractor extends UseCase {

    /**
     * Repository for ambiances
     */
    private AmbianceRepository mAmbianceRepository;

    /**
     * Category identifier
     */
    private String categoryId;

    /**
     *  Inject dependencies
     *
     * @param ambianceRepository repository used to get the ambiance
     */
    @Inject
    public AmbianceInteractor(AmbianceRepository ambianceRepository) {
        mAmbianceRepository = ambianceRepository;
    }

    public void setCategoryId(String category) {
        categoryId = category;
    }

    /**
     * Build an {@link Observable} which will get the {@link Ambiance} of the category
     */
    @Override
    protected Observable<Ambiance> buildUseCaseObservable() {
        // categoryId is read only when this runs, so the last value set wins. If it was never set,
        // null is passed on.
        return mAmbianceRepository.getAmbiance(categoryId);
    }
}
