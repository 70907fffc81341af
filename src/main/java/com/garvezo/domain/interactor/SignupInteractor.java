/*
 * Use case that registers a new account. The caller fills the profile fields, consent flags and
 * operation through setters that return this, so they chain, and building the observable then
 * hands every value to signup on the injected IdentityRepository. The getters read back the
 * current values, which are exactly what is sent if no setter runs in between.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.IdentityRepository;

import javax.inject.Inject;

import rx.Observable;

public class SignupInteractor extends UseCase {


    private IdentityRepository mIdentityRepository;

    private String email;
    private String password;
    private String firstname;
    private String lastname;
    private String birthdate;
    private String gender;
    /**
     * Booleans default to false, so both opt-ins stay off unless their setters are called.
     */
    private boolean isOptinCgv;
    private boolean isOptinPartner;
    private String operation;



    @Inject
    public SignupInteractor(IdentityRepository identityRepository) {

        this.mIdentityRepository = identityRepository;

    }

    @Override
    protected Observable buildUseCaseObservable() {


        // Argument order is gender, first name, last name, email, password, birthdate, the two
        // opt-ins, then operation, which differs from the field order; keep it in step with the
        // repository's signup parameters.
        return mIdentityRepository.signup(gender,firstname,lastname,email,password,birthdate,isOptinCgv,isOptinPartner,operation);
    }


    public SignupInteractor setEmail(String email) {

        this.email = email;
        // Returning this lets a caller write setEmail(...).setPassword(...) and so on in one
        // expression before the observable is built.
        return this;

    }

    public SignupInteractor setPassword(String password){

        this.password = password;
        return this;
    }


    public SignupInteractor setFirstname(String firstname) {

        this.firstname = firstname;
        return this;
    }


    public SignupInteractor setLastname(String lastname) {
        this.lastname = lastname;
        return this;
    }

    public SignupInteractor setBirthdate(String birthdate) {

        this.birthdate = birthdate;
        return this;
    }

    public SignupInteractor setGender(String gender) {

        this.gender = gender;

        return this;
    }

    public SignupInteractor setOptinCgv(boolean isOptinCgv){
        this.isOptinCgv = isOptinCgv;
        return this;
    }

    public  SignupInteractor setOptinPartner(boolean isOptinPartner){

        this.isOptinPartner = isOptinPartner;
        return this;
    }

    public SignupInteractor setOperation(String operation)
    {
        this.operation = operation;
        return this;
    }


    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getGender() {
        return gender;
    }

    public boolean isOptinCgv() {
        return isOptinCgv;
    }

    public boolean isOptinPartner() {
        return isOptinPartner;
    }

    public String getOperation() {
        return operation;
    }

}
