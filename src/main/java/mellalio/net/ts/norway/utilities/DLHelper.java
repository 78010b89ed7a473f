/*
 * Creates, fills and migrates the app's local SQLite database through the SQLiteOpenHelper
 * lifecycle. On first open, onCreate creates a theme table and a sign table and fills both with
 * fixed rows. It also adds empty tables for exam results and favorites, creates four
 * question-and-answer tables, and then hands the same database to two loader classes. onUpgrade
 * brings an older stored schema up to version 4 by running version-gated blocks in order, reusing
 * the same table definitions and loaders. getInstance keeps one helper in a static field and
 * returns it on every later call.
 */
package mellalio.net.ts.norway.utilities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper picks which callback to run by comparing the version stored in the database
 * file with the version given to the super constructor: onCreate for a file with no schema,
 * onUpgrade when the stored version is lower.
 */
public class DLHelper extends SQLiteOpenHelper {
    /**
     * Filled on the first getInstance call and reused for the life of the process; it always wraps
     * the application context, so the static reference does not keep an Activity alive.
     */
    private static DLHelper mInstance = null;

    /**
     * Runs only when the file has no schema yet, on the first getReadableDatabase or
     * getWritableDatabase call, and the framework wraps it in a transaction. A statement that
     * throws rolls back everything created here, and onCreate runs again on the next open. Order
     * matters: each table is created before rows go into it, and the pdd tables exist before their
     * loader receives db.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        //region signs table

        db.execSQL("CREATE TABLE signs_theme (id INTEGER PRIMARY KEY, name TEXT, picture TEXT);");

        // The four theme ids 130 to 133 are repeated as the first value of every signs row below.
        // No foreign key is declared, so these matching literals are the only link between the
        // tables; changing an id here means changing every signs row that uses it.
        db.execSQL("INSERT INTO signs_theme VALUES(130,'Fareskilt', 'c8e636749991aa73962076b35a4f6712');");
        db.execSQL("INSERT INTO signs_theme VALUES(131,'Opplysningsskilt', 'dad2134c9d8edb5576bd41545cf6944b');");
        db.execSQL("INSERT INTO signs_theme VALUES(132,'Vikepliktskilt', 'b345eeebbdb5cd5d1acafd770134efb3');");
        db.execSQL("INSERT INTO signs_theme VALUES(133,'Forbudsskilt', '29ebe8199d4cb314134f58c96fd08a7d');");

        // The INSERTs below give no column list, so values bind by position in this declared
        // order: theme_id, id, picture, name, description. Reordering or adding a column breaks
        // every insert unless each VALUES tuple changes the same way. id is the primary key, so a
        // repeated id makes execSQL throw and aborts the whole creation.
        db.execSQL("CREATE TABLE signs (theme_id INTEGER, id INTEGER PRIMARY KEY, picture TEXT, name TEXT, description TEXT);");

        // Fareskilt
        db.execSQL("INSERT INTO signs VALUES(130,3897,'9b4892c21f7d43020a2843366c4b1eb5','Farlig sving','Farlig sving, første sving til venstre');");
        // Text values are single-quoted SQL literals written into the statement string. An
        // apostrophe inside a name or description must be written as two single quotes, or the
        // statement fails to parse and onCreate throws. Picture values are stored as opaque
        // strings and are not checked here.
        db.execSQL("INSERT INTO signs VALUES(130,3898,'cbdd4170383beec03e4d8c7dc8a7c614','Farlige svinger','Farlige svinger, første sving er til høyre');");
        db.execSQL("INSERT INTO signs VALUES(130,3899,'a93b6b2a676ec2bf71c08f0d8b24005b','Smalere vei','Smalere vei på begge sider av veien. Forbikjøring bør unngås');");
        db.execSQL("INSERT INTO signs VALUES(130,3900,'4654161f0de2f136a790b46f53edb972','Innsnevring høyre','Smalere vei på høyre side. Forbikjøring bør unngås');");
        db.execSQL("INSERT INTO signs VALUES(130,3901,'ebc056fc07fe934c6cd9766079007265','Ujevn vei','Skiltet markerer at det kan være humpete vei. Dette kan skyldes reparasjoner på veien, hull i veien eller være en fartsdump. Man bør redusere farten for å unngå skader på bil og trafikanter.');");
        db.execSQL("INSERT INTO signs VALUES(130,3902,'ee1848e40c662f14cffdede282b1a040','Fartsdump','Fare for fartsdump. Farten må reduseres.');");
        db.execSQL("INSERT INTO signs VALUES(130,3903,'549b4c369c473ab2d752035b0220ba0e','Steinsprut','Fare for steinsput som kan skyldes grus og småstein som ligger i veibanen.');");
        db.execSQL("INSERT INTO signs VALUES(130,3904,'5d8c638c5ea5d3cc0a44db1fda50faa6','Rasfare','Fare for steinras');");
        db.execSQL("INSERT INTO signs VALUES(130,3905,'f0d682b6fb2574868b27e6c29a705311','Glatt vei','Fare for glatt kjørebane på grunn av særlige forhold. Dette kan være blant annet vann, is, snø eller oljelekkasjer.');");
        db.execSQL("INSERT INTO signs VALUES(130,3906,'766380fa7cefcaf1d276c845e3de269b','Farlig veiskulder','Fare for å kjøre ut av veibanen på grunn av dårlig sikret vei, dårlig underlag etc.');");
        db.execSQL("INSERT INTO signs VALUES(130,3907,'ed07ba8748124faa6ffa26519245e766','Bevegelig bro','Fare for bro som kan åpnes og lukkes for kryssende båter og skip.');");
        db.execSQL("INSERT INTO signs VALUES(130,3908,'435c59817f04c94617310c357ab5f1d1','Ferjeleie','Fare for å kjøre ut i vannet grunnet kai, strand eller ferjeleie');");
        db.execSQL("INSERT INTO signs VALUES(130,3909,'6427bd926e5b376c09316ea08ff235c7','Bratt bakke','Bratt bakke oppover. Ved snø eller isdekket vei bør man vurdere om kjettinger skal påsettes. Dette bør gjøres før bakken begynner. Bratt bakke kan også gjelde nedover, og da bør man vurdere å bruke et lavt gir for å bremse med motoren. Følg anvisninger på underskilt.');");
        db.execSQL("INSERT INTO signs VALUES(130,3910,'476ff4eaf2d15a5f25c83a2ac0134240','Veiarbeid','Fare for arbeid på veien. Vær oppmerksom på folk som arbeider og materiell som oppholder seg i veibanen. Kan også føre til kø.');");
        db.execSQL("INSERT INTO signs VALUES(130,3911,'ea4d358b48ac55fa98ae18780488b58b','Tunell','Tunell uten belysning');");
        db.execSQL("INSERT INTO signs VALUES(130,3912,'f32c93773d593ee2b868c797534458f7','Trafikklys','Trafikklyssignal');");
        db.execSQL("INSERT INTO signs VALUES(130,3913,'47e228dea983fbc1eae3d74f0601d786','Farlig veikryss','Skiltet varsler farlig veikryss hvor du har vikeplikt fra høyre');");
        db.execSQL("INSERT INTO signs VALUES(130,3914,'8e53a04500392dcc32e56207239411e1','Rundkjøring','Skiltet varsler om at du snart kommer til en rundkjøring, slik at du er oppmerksom på den');");
        db.execSQL("INSERT INTO signs VALUES(130,3915,'25bf17afddc5982debdd95a74b7fc2b6','Møtende trafikk','Skiltet varsler om at det er kjørende trafikk i begge kjøreretninger');");
        db.execSQL("INSERT INTO signs VALUES(130,3916,'2ba9641a5e8cfa6be9d3680b220e50b4','Annen fare','Vær oppmerksom på fare som er angitt av underskilt');");
        db.execSQL("INSERT INTO signs VALUES(130,3917,'117f080d0d014fc252823cea9a5ccec8','Elg','Fare for elg i veibanen');");
        db.execSQL("INSERT INTO signs VALUES(130,3918,'fe385d6191b8a96502be7c5cb02f3fc3','Rådyr','Fare for rådyr i veibanen');");
        db.execSQL("INSERT INTO signs VALUES(130,3919,'fcec17bcd3d7e331af251b21c14fb7f5','Reinsdyr','Fare for reinsdyr i veibanen');");
        db.execSQL("INSERT INTO signs VALUES(130,3920,'c99dd6b01b048d2a388e66b0437301a6','Ridende','Fare for ridende trafikanter');");
        db.execSQL("INSERT INTO signs VALUES(130,3921,'c1be91afedffd264d68424a168774739','Kyr','Fare for kyr i veibanen');");
        db.execSQL("INSERT INTO signs VALUES(130,3922,'7123d181bf11e50926e0ce66f179d2d5','Sau','Fare for sau i veibanen');");
        db.execSQL("INSERT INTO signs VALUES(130,3923,'fba57df6f0405dab6dd61da771d95fa8','Syklister','Fare for syklister som ofte krysser veien eller kjører langs veien');");
        db.execSQL("INSERT INTO signs VALUES(130,3924,'6ad4fafb63294fd1cf11e54397ab3a65','Skiløpere','Skiltet varsler om sted der skiløpere ofte krysser veien');");
        db.execSQL("INSERT INTO signs VALUES(130,3925,'700747ef17d1539d2f9f00fb7c75aa68','Fly','Fare for lavflygende fly over eller like ved veibanen');");
        db.execSQL("INSERT INTO signs VALUES(130,3926,'e4e0ec3b5349dde0b565d9ce3466e99f','Sidevind','Fare for sterk sidevind som kan påvirke kjøretøyet eller bringe med seg løse ting som kan påføre skade. Veiskiltet vises ofte i forbindelse med broer.');");
        db.execSQL("INSERT INTO signs VALUES(130,3927,'d4afac65d5d4e853fe893c1c0cb6763f','Kø','Fare for kø');");
        db.execSQL("INSERT INTO signs VALUES(130,3928,'717ebf83f898ec22ecf993a9c72e46e9','Barn','Skiltet varsler om at barn kan krysse eller gå i veibanen i forbindelse med lekeplass, barnehage eller skole. Vær oppmerksom, reduser farten og vis hensyn.');");
        db.execSQL("INSERT INTO signs VALUES(130,3929,'e1ef2a1a4be24860e8b023e8b09ea9ce','Togovergang uten bom','Skiltet varsler kryss med sporvognskinner uten bom');");
        db.execSQL("INSERT INTO signs VALUES(130,3930,'f161d2c8c72f8f2a113f9bc4a9913b27','Togovergang med bom','Skiltet varsler kryss med sporvognskinner med bom');");
        db.execSQL("INSERT INTO signs VALUES(130,3931,'8d3b9dec2c9991d7052e110040e11257','Sporvogn','Fare for å møte sporvogn. Husk at trafikanter og fotgjengere har vikeplikt for sporvogn, dersom ikke skilthenvisning og trafikklys antyder noe annet. Om nødvendig så må man stoppe for trikken. Eneste unntaket når trikken har vikeplikt, er når den svinger 90 grader til venstre eller høyre.');");
        db.execSQL("INSERT INTO signs VALUES(130,3932,'71d879122f147fda0c2a3ec4fa728e30','Avstand gangfelt','Skiltet varsler avstand til gangfelt');");
        db.execSQL("INSERT INTO signs VALUES(130,3933,'181b5c9f5c550b73453229dc7113e14a','Enkeltspor','Skiltet angir at planovergang kun har ett kryssende spor');");
        // Rows 3935 and 3936 share the name Avstand togspor but have different ids, pictures and
        // descriptions. Names in signs are not unique, so code that must find exactly one sign has
        // to look it up by id.
        db.execSQL("INSERT INTO signs VALUES(130,3934,'3e7887d52d15f2d6b648a1259473e9bb','Dobbeltspor','Skiltet angir at planovergang har flere kryssende spor');");
        db.execSQL("INSERT INTO signs VALUES(130,3935,'e0878e1743408830df65a223d1352d2e','Avstand togspor','Skiltet varsler at det er 2/3 avstand til planovergang');");
        db.execSQL("INSERT INTO signs VALUES(130,3936,'55ba4bf0d3d98a070d23cf6c86f9261b','Avstand togspor','Skiltet varsler at det er 1/3 igjen til planovergang');");

        // Opplysningsskilt
        db.execSQL("INSERT INTO signs VALUES(131,3937,'27b94be23dbf5a4403ced0b75d0927a7','Motorvei','Skiltet angir motorvei. En motorvei har minst to kjørefelt, hvor motgående trafikk er atskilt. På motorvei må man kjøre med kjøretøy som lovlig kan kjøre i minst 40 km/t. Det er forbudt for gående og syklende, samt mopeder. Det er heller ikke lov å snu, rygge, stanse eller parkere på motorvei. Motorveier har påkjøring- og avkjøringsfelt som er lengre enn for annen vei.');");
        // Theme 130 takes ids 3897 to 3936, which is 40 rows, and theme 131 continues without a
        // gap from 3937 to 3972. The next id free after all four groups is therefore 4017.
        db.execSQL("INSERT INTO signs VALUES(131,3938,'7452f97516f29c71926ecf5ffcb051b9','Motorvei slutt','Slutt på motorvei.');");
        db.execSQL("INSERT INTO signs VALUES(131,3939,'38d7627b0309d701ae92a4a412f534c5','Motortrafikkvei','Skiltet angir motortrafikkvei, tidligere kalt motorvei klasse B, og er en vei som likner motorvei, men oppfyller ikke alle krav. Det er krav om at minst ett kjørefelt i hver kjøreretning skal ha god standard, og bare kjøretøy som kan kjøre en viss hastighet har lov til å bruke veien. Det er ikke krav om midtskille.');");
        db.execSQL("INSERT INTO signs VALUES(131,3940,'6aa660493ab950689fdd9cb118df5793','Motortrafikkvei slutt','Slutt på motortrafikkvei');");
        db.execSQL("INSERT INTO signs VALUES(131,3941,'9e3dfee304aedce3c3e3ea83709f0c0e','Bussfelt','Kollektivfelt kun for buss');");
        db.execSQL("INSERT INTO signs VALUES(131,3942,'fb98fdf7e946591e7b21580204c289fb','Bussfelt slutt','Opphevelse av bussfelt');");
        db.execSQL("INSERT INTO signs VALUES(131,3943,'c079c2841115af36ef988221a159f123','Kollektivfelt',' Kollektivfelt for buss og taxi');");
        db.execSQL("INSERT INTO signs VALUES(131,3944,'046afa20c28df67d80f5ab3d6d675607','Kollektivfelt slutt','Opphevelse av kollektivfelt for buss og taxi');");
        db.execSQL("INSERT INTO signs VALUES(131,3945,'03bd02d2eea8a1178e07bebf29e479bd','Sambruksfelt','Buss og taxi kan kjøre i sambruksfeltet, i tillegg til motorvogn med minst samme antall som skiltet viser. Busser med max 16 passasjerplasser, og som ikke benyttes i løyvepliktig persontransport, kan også kjøre i sambruksfeltet dersom antallet personer er mer enn skiltet viser.');");
        db.execSQL("INSERT INTO signs VALUES(131,3946,'7740089a56a07c8af9d3f04c4867ae35','Sambruksfelt slutt','Opphevelse av sambruksfelt');");
        db.execSQL("INSERT INTO signs VALUES(131,3947,'5f7af15560bd23a8fd79fbfade72099a','Gangvei','Skiltet angir vei som er laget for fotgjengere');");
        db.execSQL("INSERT INTO signs VALUES(131,3948,'4b9cf120b4f4bd700c370202e0100a3c','Sykkelsti','Skiltet angir vei som er laget for syklister');");
        db.execSQL("INSERT INTO signs VALUES(131,3949,'fb6f3703157cc01a79695352c10015f9','Gang- og sykkelvei','Skiltet angir vei som er laget for syklister og fotgjengere');");
        db.execSQL("INSERT INTO signs VALUES(131,3950,'56e3a2a5edb0e10d93de15c2903b5cee','Sykkelfelt','Syklister har et eget kjørefelt i veibanen. Trafikkreglenes bestemmelser om sykkelfelt gjelder.');");
        db.execSQL("INSERT INTO signs VALUES(131,3951,'72f853f5dc30be54c0a21ceaa78d069c','Gatetun','Skilt angir gatetun, som er et område med fartsgrense 15 km/t, og ikke har gjennomgangstrafikk, og inn- og utkjøring er merket med kantstein. Området er laget for opphold og lek, men det er også mulig for trafikanter å kjøre der. Det vil ikke bli merket eller varslet om hindringer i veien.');");
        db.execSQL("INSERT INTO signs VALUES(131,3952,'ace0ca9201ef75349a94853ef90b761f','Gatetun slutt','Skiltet angir opphevelse av gatetun.');");
        db.execSQL("INSERT INTO signs VALUES(131,3953,'2ea756d87d72bc1f424ec592cdf1bed8','Gågate','Skiltet gågate betyr at det er forbudt for motorvogn');");
        db.execSQL("INSERT INTO signs VALUES(131,3954,'9f8f4ecd97ad108c54e18e09cb3dc07d','Gågate slutt','Gågate er opphevet');");
        db.execSQL("INSERT INTO signs VALUES(131,3955,'5a3eb74c245214da501104615f058716','Blindvei','Blindvei betyr at veien er fysisk stengt for gjennomgangstrafikk');");
        db.execSQL("INSERT INTO signs VALUES(131,3956,'b60ee9b2f7db4a34c74a7ae0b9a9fa45','Blindvei til venstre','Skiltet angir at kryssende vei til venstre er stengt, men er åpen for syklister og fotgjengere');");
        db.execSQL("INSERT INTO signs VALUES(131,3957,'57ad7ee64872b0d45ef07a4386b64d3e','Gangfelt','Skiltet angir overgangsfelt for fotgjengere, hvor kjørende er pliktige til å stanse dersom det er fotgjengere som skal over veien');");
        db.execSQL("INSERT INTO signs VALUES(131,3958,'fa0db7fed729a1ec86f719eb40483ad0','Møteplass','Skiltet angir møteplass etter trafikkreglenes bestemmelser. En møteplass er et sted hvor man kan kjøre inn til siden for å sikre fremkommeligheten til møtende bilister på veistrekninger der veibanen er smal. Møteplasser plasseres på områder hvor man kan se møtende trafikk på relativt lang avstand slik at man kan kjøre inn på møteplass i god tid.');");
        db.execSQL("INSERT INTO signs VALUES(131,3959,'91a87ce962a35e2ea8063058d01e2be8','Enveiskjøring','Kjøring er kun tillatt i pilens retning, og gjelder frem til første veikryss.');");
        db.execSQL("INSERT INTO signs VALUES(131,3960,'455fe41c07784794aa9d51e2bee53a19','Valgfritt kjørefelt','Trafikanter kan velge hvilket kjørefelt man ønsker.');");
        db.execSQL("INSERT INTO signs VALUES(131,3961,'8dd5d38f1edf47b990d3f62ccf6c5631','Sammenfletting','Skiltet angir sammenfletting. Man skal vike for den bilen som er lengst fremme i flettingen.');");
        db.execSQL("INSERT INTO signs VALUES(131,3962,'c3cb9e7ad7f70fbe171fed7e2db82b97','Fartsøkningsfelt m/fletting','Felt for fartsøkning føres inn på et annet kjørefelt med gjensidig tilpasning.');");
        // Same name and description as the row above, with only the id and picture differing. A
        // query by name returns both rows, so any single-row lookup by name sees two matches here.
        db.execSQL("INSERT INTO signs VALUES(131,3963,'73e1ca4a67b90d767b05a83dbc030c78','Fartsøkningsfelt m/fletting','Felt for fartsøkning føres inn på et annet kjørefelt med gjensidig tilpasning.');");
        db.execSQL("INSERT INTO signs VALUES(131,3964,'72e6bbc35a2eb9a0f8b45de119284164','Kjørefelt slutter','Trafikanter som kjører i kjørefelt som slutter, har vikeplikt for kjørende i feltene ved siden av.');");
        db.execSQL("INSERT INTO signs VALUES(131,3965,'dfe62aaaa5bc62f693fdeea8bc39e25c','Kjørefelt begynner','Nytt kjørefelt');");
        db.execSQL("INSERT INTO signs VALUES(131,3966,'08d0b72ce567ca99b58459611445c455','Påkjøring eget felt','Påkjøring skjer i eget kjørefelt');");
        db.execSQL("INSERT INTO signs VALUES(131,3967,'55fcd59a0bac958bca02515b4e8b4b64','Kjørefeltinndeling','Skiltet viser antallet kjørefelt på veien, samt kjøreretningen.');");
        db.execSQL("INSERT INTO signs VALUES(131,3968,'c4248a4b4878f4d159568e042d49b06b','Endret kjøremønster','Skiltet viser endret kjøremønster. Antall kjørefelt og kjøreretning er tilpasset den enkelte kjørebanen. Gul bakgrunnsfarge brukes når skiltet er midlertidig, for eksempel i forbindelse med veiarbeid.');");
        db.execSQL("INSERT INTO signs VALUES(131,3969,'33b2f202d892924faefbef17c37c0ce3','Automatisk trafikkontroll','Skiltet angir at det kommer en automatisk trafikkontroll, (u)populært kalt fotoboks. Dette innebærer at innen en viss strekning vil bilens hastighet bli målt av en laser, og dersom hastigheten er over fartsgrensen + et påslag, så vil bilen blir fotografert, og man får tilsendt en bot i posten. Førerkort kan inndras dersom man kjører en viss hastighet over fartsgrensen. ');");
        db.execSQL("INSERT INTO signs VALUES(131,3970,'f7de164a4bd38bde5c6abca0d8e384da','Videokontroll','Skiltet angir videokontroll eller overvåkning');");
        db.execSQL("INSERT INTO signs VALUES(131,3971,'6c385a66275bdddf578172616ad20e62','Parkering tillatt','Parkering er tillatt på den side av veien hvor det er satt opp, eller for hele området hvis det er en parkeringsplass. Parkering er tillatt dersom parkeringen ikke er i strid med trafikkreglenes bestemmelser om stans eller parkering. Underskilt kan markere hvilke kjøretøyer, og eventuelt tidspunkt når parkering er tillatt. Skiltet gjelder frem til: 1) nærmeste veikryss, 2) nytt parkeringsskilt, 3) stans forbudt-skilt, 4) parkering forbudt-skilt, eller 5) parkeringssone-skilt');");
        db.execSQL("INSERT INTO signs VALUES(131,3972,'a78b371c42e9c8ef10924beff82280d4','Opplysningstavle','Skiltet opplyser om informasjon som ikke kan gis på andre trafikkskilt. Midlertidig opplysning kan ha gul bakgrunnsfarge, informasjon om omkjøring kan ha oransje bakgrunnsfarge, og turistinformasjon kan ha brun bakgrunnsfarge.');");


        // Vikepliktskilt
        db.execSQL("INSERT INTO signs VALUES(132,3973,'18512a74997b35f2ed8a6a2950231109','Vikepliktskilt','Skiltet angir at du har vikeplikt for kjørende trafikk i begge retninger');");
        // Theme 132 holds ids 3973 to 3980, eight rows, again contiguous with the previous group.
        db.execSQL("INSERT INTO signs VALUES(132,3974,'edc32f1cc7605315e123aa8ff9c1e53f','Stoppskilt','Skiltet angir at du skal stoppe helt opp før innkjøring på kryssende vei, og du har vikeplikt fra begge retninger. Stans skal skje foran stopplinje. Dersom stopplinje mangler, skal man stoppe så nærme den kryssende veien som mulig. Stoppskilt brukes bare i farlige eller uoversiktlige kryss.');");
        db.execSQL("INSERT INTO signs VALUES(132,3975,'18d1d7c65841d2509e9b2e4e8b32eafd','Vikeplikt for møtende trafikk','Det er forbudt å kjøre inn på smal vei dersom kjøringen gjør at møtende trafikk blir hindret. Kjører man på en slik vei, må man vike plass for trafikk som kommer i mot.');");
        // The description is an empty literal, so the column holds zero-length text rather than
        // NULL. Readers get an empty string for this row, and likewise for three rows in theme
        // 133.
        db.execSQL("INSERT INTO signs VALUES(132,3976,'b5b779f88d0dd85f946bdf755af8389b','Møtende trafikk har vikeplikt','');");
        db.execSQL("INSERT INTO signs VALUES(132,3977,'da76502cb67adc16eeb9134be1b48f4e','Forkjørsvei','Skiltet angir at du har forkjørsrett i forhold til kjørende fra sidevei eller kryssende vei. Skiltet gjelder frem til: 1) slutt på forkjørsvei-skilt, 2) vikepliktskilt, eller 3) stoppskilt.');");
        db.execSQL("INSERT INTO signs VALUES(132,3978,'479e86e23d89d6fec1e9c5ad6d1f7056','Underskilt forkjørsvei','Underskiltet til forkjørsveiskiltet angir at forkjørsvei gjelder i veien som går til venstre. Kjører man til høyre i dette krysset, må man følge vanlige vikeplikt regler, eller gjeldende skilthenvisning på denne veien');");
        db.execSQL("INSERT INTO signs VALUES(132,3979,'54d2bec26c7f59bfdbffb157e141756e','Forkjørsvei slutt','Opphevelse av forkjørsvei. Når man passerer dette skiltet, må man vanlige regler for vikeplikt dersom andre veiskilt ikke er gjeldende.');");
        db.execSQL("INSERT INTO signs VALUES(132,3980,'7032eee6c9737523d56055e17e3f1404','Forkjørskryss','Skiltet varsler om kryss hvor man har forkjørsrett, og kryssende trafikk har vikeplikt. Skiltet gjelder kun ved første kryss.');");


        // Forbudsskilt
        db.execSQL("INSERT INTO signs VALUES(133,3981,'9f8493beab5d26b3c4848cff6971ddbf','Innkjøring forbudt','Skiltet angir at det er forbudt for kjørende å kjøre forbi dette skiltet. Vanligvis står dette skiltet på begge sider av veien der innkjøring er forbudt. Det gjøres unntak for syklende dersom det er fortau');");
        // Theme 133 runs from 3981 to 4016, 36 rows, which brings the table to 120 signs across
        // the four themes.
        db.execSQL("INSERT INTO signs VALUES(133,3982,'df0eb9ab7892c1a28e10ab91722eefa1','Forbudt alle kjøretøy','Det er forbudt for alle kjøretøy å passere dette skiltet');");
        db.execSQL("INSERT INTO signs VALUES(133,3983,'968de7d1c17bbd663d8e39f9b1b6622c','Forbudt for motorvogn','Forbudt for alle kjøretøy som drives av motor');");
        db.execSQL("INSERT INTO signs VALUES(133,3984,'804c25d7953b87d062c01727524c941a','Motorsykkel og moped','Forbudt for motorsykkel og moped');");
        db.execSQL("INSERT INTO signs VALUES(133,3985,'4ec6d9d4a4d9731f95177bc701355eaa','Gående og syklister','Forbudt for gående og syklister');");
        db.execSQL("INSERT INTO signs VALUES(133,3986,'fe17f3dcac70f534bf9b89a59c009da0','Forbudt for fotgjengere','');");
        db.execSQL("INSERT INTO signs VALUES(133,3987,'c1aac6fe7ec5e26e86f4ac75b25155f1','Forbudt for syklister','');");
        db.execSQL("INSERT INTO signs VALUES(133,3988,'1b3b0e3eb78d3fff91386023a4dc6ebd','Forbudt for ridende','');");
        db.execSQL("INSERT INTO signs VALUES(133,3989,'b8721cbc81c24c5fa33742d2a6ab09d6','Forbudt for lastebil','Forbudt for lastebil eller trekkbil');");
        db.execSQL("INSERT INTO signs VALUES(133,3990,'3b57227781f79f70d986f9354e31d298','Forbudt for traktor','Forbudt for traktorer og motorredskap som er ikke er bygd for hastigheter høyere enn 40 km/t');");
        db.execSQL("INSERT INTO signs VALUES(133,3991,'8daf78fd118e1c0144af4de913da9b3e','Forbudt med farlig gods','Transport av farlig gods er forbudt. Kjøretøyene dette gjelder er nevnt i forskrift 11. november 2002 nr. 1264 om transport av farlig gods på vei og jernbane.');");
        db.execSQL("INSERT INTO signs VALUES(133,3992,'d305b213b837b5ce28055b3da7048561','Forbudt tunge kjøretøy','Forbudt for kjøretøy med mer enn 2 hjul som er registrert for tillatt totalvekt høyere enn 3,5 tonn.');");
        db.execSQL("INSERT INTO signs VALUES(133,3993,'233d76d7362c5d77d295e324a1c05f66','Breddegrense','Forbudt for kjøretøy, inklusiv gods å ha bredde som er større enn 2,3 meter. Kjør alternativ rute. Dette må planlegges før man kjører den aktuelle veistrekningen.');");
        db.execSQL("INSERT INTO signs VALUES(133,3994,'5a0f3f05d4dd31fafcfe4808b0f5bdfc','Høydegrense','Forbudt for kjøretøy, inklusiv gods, å ha høyde som er høyere enn 3,5 meter. Kjør alternativ rute. Dette må planlegges før man kjører den aktuelle veistrekningen.');");
        db.execSQL("INSERT INTO signs VALUES(133,3995,'2d8498b11cd53c9bc89fb4fef0626995','Lengdegrense','Forbudt for kjøretøy/vogntog, inklusiv gods, å ha lengde lengre enn 10 meter');");
        db.execSQL("INSERT INTO signs VALUES(133,3996,'cf60555a4002383eea65f812ca232204','Max totalvekt per kjøretøy','Forbudt for kjøretøy hvor faktisk totalvekt er over 12 tonn. Når det gjelder vogntog så gjelder forbudet for hvert enkelt kjøretøy.');");
        db.execSQL("INSERT INTO signs VALUES(133,3997,'8b39a57c96a10725536636a6501ddfcf','Max samlet totalvekt vogntog','Forbudt for kjøretøy og vogntog som har samlet aktuell totallvekt høyere enn 30 tonn');");
        db.execSQL("INSERT INTO signs VALUES(133,3998,'599435f6450be02ea37b8debefe05eef','Aksellastgrense','Forbudt for kjøretøy med aktuell aksellast mer enn 3 tonn, eller aktuell boggilast høyere enn 150% av angitt aksellast');");
        db.execSQL("INSERT INTO signs VALUES(133,3999,'260e3841e965c42dde02ce01e6ef8cdf','Boggilastgrense','Forbudt for kjøretøy med aktuell boggilast høyere enn 10 tonn');");
        db.execSQL("INSERT INTO signs VALUES(133,4000,'79415f286fa633eea2f601aac6dba7c1','Stopp for angitt formål','Det er forbudt å kjøre forbi uten å stanse for det formålet som er angitt på skilt eller underskilt');");
        db.execSQL("INSERT INTO signs VALUES(133,4001,'dc4e15d437805a417692178a1e497f96','Stopp for avgift','Du er pliktig til å stanse for å betale avgift for å kjøre på gjeldende vei');");
        db.execSQL("INSERT INTO signs VALUES(133,4002,'070f10ddeed5d965d8191973039479fd','Stopp for toll','Du er pliktig til å stanse for å klarere toll i henhold til gjeldende tollregler i Norge.');");
        db.execSQL("INSERT INTO signs VALUES(133,4003,'e71126a3adf880056f4b7217fe486bb0','Svingeforbud','Forbudt å svinge til høyre i førstkommende kryss etter skiltet. Underskilt kan markere hvilke trafikanter dette skiltet gjelder for.');");
        db.execSQL("INSERT INTO signs VALUES(133,4004,'9cc554111bbc458007747260133158cf','U-svingforbud','Forbudt med U-sving i førstkommende kryss etter skiltet.');");
        db.execSQL("INSERT INTO signs VALUES(133,4005,'9b003992be078426e3d09799ca2e9335','Forbikjøring forbudt','Det er forbudt å kjøre forbi motorvogn som flere enn 2 hjul. Forbudet gjelder inntil skiltet blir opphevet, eller dersom strekningen med forbud er angitt med underskilt. Forbikjøring forbudt kan også markeres med en heltrukket sperrelinje i veibanen.');");
        db.execSQL("INSERT INTO signs VALUES(133,4006,'5e892d47eef47e79539de9af6d2b0232','Forbikjøring forbudt slutt','Opphevelse av forbikjøring forbudt. Du har nå lov til å kjøre forbi motorvogn på venstre side');");
        db.execSQL("INSERT INTO signs VALUES(133,4007,'04a68c4ac3c0be0ad71549770227bd53','Forbikjøring forbudt for lastebil','Forbudt for lastebiler med tillatt totalvekt over 3500 kg å kjøre forbi motorvogn som har flere enn 2 hjul. Forbudet gjelder inntil skiltet blir opphevet, eller dersom strekningen med forbud er angitt med underskilt.');");
        db.execSQL("INSERT INTO signs VALUES(133,4008,'7aa1ce8fe7a3e09eee2bf9af35a0ce62','Opphevelse av forbud','Opphevelse av forbikjøringsforbud for lastebiler');");
        // Numbers such as the speed limit exist only inside the description text. No column stores
        // them separately, so they cannot be queried or compared in SQL.
        db.execSQL("INSERT INTO signs VALUES(133,4009,'9b821f23cda41c288f134ae1dcfc21ed','Fartsgrense','Forbudt å kjøre fortere enn 60 km/t. Forbudet gjelder frem til: 1) nytt fartsgrenseskilt eller fartsgrensesone, 2) til fartsgrenseskiltet blir opphevet med overstyk, eller 3) til man kommer til skilt om gatetun eller gågate. Skiltet kan ha gul bakgrunnsfarge dersom fartsgrensen er midlertidig.');");
        db.execSQL("INSERT INTO signs VALUES(133,4010,'f7084b88c46ac74b57f000f5861be6fc','Fartsgrense opphevet','Opphevelse av særskilt fartsgrense. Dersom fartsgrensen var 40 km/t eller lavere, er den nye fartsgrensen nå 50 km/t. Dersom fartsgrensen var mellom 50 og 70, er den nye fartsgrensen nå 80 km/t. Dette fordi vi har to generelle fartsgrenser i Norge. Fartsgrensen i tettbebygget strøk er 50 km/t, mens på landevei er den 80 km/t.');");
        db.execSQL("INSERT INTO signs VALUES(133,4011,'59691f82b2c42a34b19321944eb43dbf','Fartsgrensesone','Skiltet angir fartsgrense for hele sonen. Når man kjører inn i en slik sone, som ofte er tettbebygde strøk, er fartsgrensen som angitt på skiltet inntil det blir opphevet eller veiskilt om gågate eller gatetun blir anvist. Trafikkskiltet varsler også at fartsdumper kan være plassert i veien.');");
        db.execSQL("INSERT INTO signs VALUES(133,4012,'71cdc1e6766599e077205825162dff18','Farsgrensesone opphevet','Fartsgrensesonen er opphevet. Siden det står 30 på skiltet, er den nye fartsgrensen er nå 50 km/t, som er den laveste generelle fartsgrensen i Norge. Man runder opp til den nærmeste generelle fartsgrensen som er enten 50 eller 80 km/t.');");
        db.execSQL("INSERT INTO signs VALUES(133,4013,'9002cf0cb241ab7a39e0c1135d80eafb','Stans forbudt','Det er forbudt for kjøretøy å stanse på den siden av veien hvor veiskiltet er satt opp. Skiltet gjelder frem til: 1) neste veikryss, 2) nytt stans forbudt-skilt, 3) parkering forbudt-skilt, 4) skilt om parkeringssone, 5) skilt som angir slutt på parkeringssone, eller 6) parkeringsskilt');");
        db.execSQL("INSERT INTO signs VALUES(133,4014,'f2f5c4b195606f16faa0499fc72345fc','Parkering forbudt','Det er forbudt for kjøretøy å parkere på den siden av veien hvor veiskiltet er satt opp. Skiltet gjelder frem til: 1) neste veikryss, 2) nytt parkering forbudt-skilt, 3) nytt stans forbudt-skilt 4) skilt om parkeringssone 5) skilt som angir slutt på parkeringssone eller 6) parkeringsskilt');");
        db.execSQL("INSERT INTO signs VALUES(133,4015,'2be2fd976be27a4b8c82d84ec31250bf','Parkering forbudt sone','Det er forbudt å parkere innenfor sonen. Særlige bestemmelser kan være angitt på skiltet, som tidspunkt når forbudet gjelder etc. Skiltet gjelder inntil det bli opphevet. Det kan likevel være enkelte P-plasser som er unntatt fra forbudet. Disse plassene vil bli markert på området, og for disse plassene gjelder ikke soneskiltet.');");
        // Last sign row. From here on onCreate inserts no more literal rows itself; the remaining
        // data comes from the loader classes.
        db.execSQL("INSERT INTO signs VALUES(133,4016,'85c50a0b95e229bc71628fdcec548432','Parkering forbudt-sone opphevet','Opphevelse av parkering forbudt-sone.');");

        //endregion


        db.execSQL("CREATE TABLE exam_results (id INTEGER , results INTEGER);");

        // A single key-less column, so the same id can be stored more than once unless the writing
        // code checks first. It starts empty.
        db.execSQL("CREATE TABLE favorites (id INTEGER );");





        //region pdd table

        db.execSQL("CREATE TABLE themes (id INTEGER PRIMARY KEY, name TEXT, sorting INTEGER);");
        db.execSQL("CREATE TABLE questions (theme_id INTEGER, id INTEGER PRIMARY KEY,  name TEXT,  picture TEXT, sorting INTEGER);");
        // answers.id надо чтобы не повторялись
        db.execSQL("CREATE TABLE answers (question_id INTEGER, id INTEGER PRIMARY KEY,   answer TEXT, correct_answer TEXT, correct TEXT, sorting INTEGER);");
        // No key and no declared references; theme_id, question_id and answer_id match rows in the
        // other pdd tables only by value, and nothing here checks that those rows exist.
        db.execSQL("CREATE TABLE pdd_results (theme_id INTEGER, question_id INTEGER, answer_id INTEGER);");

        // Called after the four pdd tables are created and inside the same onCreate transaction.
        // An exception from it rolls back the sign tables as well, so the next open starts
        // creation over from an empty file.
        new DLInsertRu0().AddInsert(db);

        //  endregion




        // region rules_fees table

        new DLInsertRulesFees().AddInsert(db);

        // endregion

    }

    /**
     * Метод увеличения версии БД.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        //region pdd

        if(oldVersion<2 && newVersion>=2) {
            // Handles stores older than version 2. onCreate never runs on an existing file, so
            // this block is the only way such a store gets the pdd tables. CREATE TABLE throws if
            // a table already exists, which is why the guard excludes version 2 and later.
            db.execSQL("CREATE TABLE themes (id INTEGER PRIMARY KEY, name TEXT, sorting INTEGER);");
            db.execSQL("CREATE TABLE questions (theme_id INTEGER, id INTEGER PRIMARY KEY,  name TEXT,  picture TEXT, sorting INTEGER);");
            db.execSQL("CREATE TABLE answers (question_id INTEGER, id INTEGER PRIMARY KEY,   answer TEXT, correct_answer TEXT, correct TEXT, sorting INTEGER);");
            // pdd_results is created empty on both paths, so an upgraded install starts with no
            // saved results, the same as a fresh one.
            db.execSQL("CREATE TABLE pdd_results (theme_id INTEGER, question_id INTEGER, answer_id INTEGER);");
            // This runs inside onUpgrade's transaction. If it throws, the whole upgrade rolls
            // back, the stored version stays at its old value, and the same upgrade is attempted
            // again on the next open.
            new DLInsertRu0().AddInsert(db);
            }

        // Only a store at exactly version 2 reloads here; a version 1 store has just been created
        // and loaded by the block above, and a second load would run the loader again on the
        // tables it just filled. Traced to version 4: from 1, the first block and the rules_fees
        // block run; from 2, this wipe-and-reload and the rules_fees block run; from 3, only the
        // rules_fees block runs.
        if (oldVersion==2 && newVersion>=3){
            // DELETE clears rows but keeps the table definitions, so the loader below refills the
            // same schema. pdd_results is emptied with the rest, so no saved result still points
            // at a question or answer row that was just removed.
            db.execSQL("DELETE from themes;");
            db.execSQL("DELETE from  questions  ;");
            db.execSQL("DELETE from  answers ;");
            db.execSQL("DELETE from  pdd_results ;");
            // This is the same loader onCreate uses, so afterwards a version 2 store holds the
            // same pdd rows a fresh install gets.
            new DLInsertRu0().AddInsert(db);
        }
        // endregion


        // region rules_fees table

        if (newVersion==4 && oldVersion<4){
            // The guard tests newVersion==4 exactly, so this runs when the target is 4 and the
            // stored version is 1, 2 or 3. onUpgrade never touches signs_theme, signs,
            // exam_results or favorites, so their rows from the first install stay as they were.
            new DLInsertRulesFees().AddInsert(db);
        }

        //   endregion

    }

    /**
     * Public, so callers can build extra helpers besides the shared one; each of them points at
     * the same file name and version.
     */
    public DLHelper(Context context) {

        // Nothing is opened here; the file is created or upgraded later, on the first
        // getReadableDatabase or getWritableDatabase call. Raising the 4 is what makes the
        // framework call onUpgrade, with the stored version as oldVersion. Passing null selects
        // the default cursor factory.
        super(context,  "tsnorway.sqlite", null, 4);
    }

    /**
     * Builds the helper on the first call and returns that same object afterwards. The context
     * argument matters only on that first call; later calls ignore it.
     */
    public static DLHelper getInstance(Context context) {
        if (mInstance == null) {
            // The application context lives as long as the process, so keeping it in the static
            // helper does not hold on to the caller's Activity or Service after that component is
            // destroyed.
            mInstance = new DLHelper(context.getApplicationContext());
        }

        return mInstance;
    }

}
