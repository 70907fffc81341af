package com.garvezo.domain.interactor;

import com.garvezo.domain.Country;
import com.garvezo.domain.repository.CountryListRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use case that lists countries. It takes no parameters, so nothing has to be set before building.
 */
public class GetCountriesInteractor extends UseCase {

    /**
     * Repository for countries
     */
    private CountryListRepository countryListRepository;

    /**
     *  Inject dependencies
     *
     * @param countryListRepository repositories used to get countries
     */
    @Inject
    public GetCountriesInteractor(CountryListRepository countryListRepository) {
        this.countryListRepository = countryListRepository;
    }

    /**
     * Build an {@link Observable} which will return a list of {@link Country}
     */
    @Override
    protected Observable<List<Country>> buildUseCaseObservable() {
        // Each build asks the repository again rather than reusing an earlier result.
        return countryListRepository.getCountries();
    }

}
